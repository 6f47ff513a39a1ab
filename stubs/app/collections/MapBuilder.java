// Stand-in for kotlin.collections.MapsKt (mapCapacity, mapOf) under an invented name.
package app.collections;

import app.base.ValuePair;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapBuilder {
    private MapBuilder() {
    }

    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map<Object, Object> ofPairs(ValuePair[] pairs) {
        Pair<?, ?>[] real = new Pair<?, ?>[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = new Pair<>(pairs[i].first, pairs[i].second);
        }
        return MapsKt.mapOf(real);
    }
}
