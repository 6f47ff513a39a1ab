// Stand-in for kotlin.text.StringsKt (trim, trimEnd, take) under an invented name.
package app.text;

import kotlin.text.StringsKt;

public final class StringOps {
    private StringOps() {
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static String trimEnd(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }
}
