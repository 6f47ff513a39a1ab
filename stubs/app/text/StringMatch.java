// Stand-in for kotlin.text.StringsKt (equals and startsWith with ignoreCase) under an invented name.
package app.text;

import kotlin.text.StringsKt;

public final class StringMatch {
    private StringMatch() {
    }

    public static boolean isEqual(String first, String second) {
        return StringsKt.equals(first, second, true);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
