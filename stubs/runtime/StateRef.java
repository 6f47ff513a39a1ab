// Stand-in for androidx.compose.runtime.State (as collectAsState returns it) under an invented name.
package runtime;

import androidx.compose.runtime.State;

public interface StateRef<T> extends ReadableState<T> {

    @SuppressWarnings("unchecked")
    static <T> StateRef<T> wrap(State<T> state) {
        return state instanceof StateRef ? (StateRef<T>) state : new Adapter<>(state);
    }

    final class Adapter<T> implements StateRef<T> {
        public final State<T> state;

        Adapter(State<T> state) {
            this.state = state;
        }

        @Override
        public T getValue() {
            return state.getValue();
        }
    }
}
