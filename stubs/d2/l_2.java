// Stand-in for kotlin.io.CloseableKt.closeFinally and kotlin.ranges.RangesKt.coerceIn under an obfuscated name.
package d2;

import java.io.Closeable;
import kotlin.io.CloseableKt;
import kotlin.ranges.RangesKt;

public final class l_2 {
    private l_2() {
    }

    public static void s(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static int v(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static long w(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
