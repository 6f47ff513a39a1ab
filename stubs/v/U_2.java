// Stand-in for androidx.compose.runtime.MutableState under an obfuscated name.
package v;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface U_2<T> extends MutableState<T> {

    /** The state itself when it already is a U_2, otherwise a view that reads and writes it. */
    @SuppressWarnings("unchecked")
    static <T> U_2<T> wrap(MutableState<T> state) {
        return state instanceof U_2 ? (U_2<T>) state : new Adapter<>(state);
    }

    /** A new snapshot state with structural equality, as mutableStateOf(initial). */
    static <T> U_2<T> of(T initial) {
        return new Adapter<>(SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy()));
    }

    class Adapter<T> implements U_2<T> {
        public final MutableState<T> state;

        public Adapter(MutableState<T> state) {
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
