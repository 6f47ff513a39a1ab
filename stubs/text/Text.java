// Stand-in for kotlin.text.StringsKt (trim) under an invented name.
package text;

import kotlin.text.StringsKt;

public final class Text {
    private Text() {
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }
}
