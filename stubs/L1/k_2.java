// Stand-in for kotlin.text.StringsKt (startsWith) under an obfuscated name.
package L1;

import kotlin.text.StringsKt;

public final class k_2 {
    private k_2() {
    }

    public static boolean A0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
