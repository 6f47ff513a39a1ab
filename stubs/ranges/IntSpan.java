// Stand-in for kotlin.ranges.IntRange under an invented name (iterates the real range).
package ranges;

import java.util.Iterator;
import kotlin.ranges.IntRange;

public final class IntSpan implements Iterable<Integer> {
    public final IntRange range;

    public IntSpan(IntRange range) {
        this.range = range;
    }

    @Override
    public Iterator<Integer> iterator() {
        return range.iterator();
    }
}
