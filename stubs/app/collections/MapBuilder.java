// Stand-in for kotlin.collections.MapsKt (mapCapacity, mapOf) under an invented name.
package app.collections;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapBuilder {
    private MapBuilder() {
    }

    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map<Object, Object> ofPairs(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }
}
