// Stand-in for androidx.compose.runtime.CompositionLocalMap under an invented name.
package runtime;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

public interface LocalMap extends v.e0_2 {

    static LocalMap wrap(CompositionLocalMap map) {
        return map instanceof LocalMap ? (LocalMap) map : new Adapter(map);
    }

    /** The runtime's map behind a wrapped one, the value itself otherwise (for node setters). */
    static Object unwrap(Object value) {
        return value instanceof Adapter ? ((Adapter) value).map : value;
    }

    final class Adapter implements LocalMap {
        public final CompositionLocalMap map;

        Adapter(CompositionLocalMap map) {
            this.map = map;
        }

        @Override
        public <T> T get(CompositionLocal<T> key) {
            return map.get(key);
        }
    }
}
