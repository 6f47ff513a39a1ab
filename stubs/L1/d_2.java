// Stand-in for kotlin.text.StringsKt (trimEnd, isBlank, take) under an obfuscated name.
package L1;

import kotlin.text.StringsKt;

public final class d_2 {
    private d_2() {
    }

    public static String P0(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    public static boolean H0(String text) {
        return StringsKt.isBlank(text);
    }

    public static String N0(String text, int n) {
        return StringsKt.take(text, n);
    }
}
