// Stand-in for kotlin.text.StringsKt (take, isBlank, split) under an invented name.
package text;

import java.util.List;
import kotlin.text.StringsKt;

public final class TextOps {
    private TextOps() {
    }

    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    public static List<String> split(String text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
