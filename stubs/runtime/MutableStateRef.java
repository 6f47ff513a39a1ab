// Stand-in for androidx.compose.runtime.MutableState under an invented name (the same state as v.U_2).
package runtime;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MutableStateRef<T> extends v.U_2<T> {

    @SuppressWarnings("unchecked")
    static <T> MutableStateRef<T> wrap(MutableState<T> state) {
        return state instanceof MutableStateRef ? (MutableStateRef<T>) state : new Adapter<>(state);
    }

    final class Adapter<T> implements MutableStateRef<T> {
        public final MutableState<T> state;

        Adapter(MutableState<T> state) {
            this.state = state;
        }

        @Override
        public T getValue() {
            return state.getValue();
        }

        @Override
        public void setValue(T value) {
            state.setValue(value);
        }

        @Override
        public T component1() {
            return state.getValue();
        }

        @Override
        public Function1<T, Unit> component2() {
            return state.component2();
        }
    }
}
