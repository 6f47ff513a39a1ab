// Stand-in for kotlin.ranges.RangesKt (coerceIn) under an invented name.
package app.ranges;

import kotlin.ranges.RangesKt;

public final class RangeMath {
    private RangeMath() {
    }

    public static int clamp(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
