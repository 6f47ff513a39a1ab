// Stand-in for androidx.compose.runtime.MutableState under an invented name (the same state as v.U_2).
package runtime;

import androidx.compose.runtime.MutableState;

public interface MutableStateRef<T> extends v.U_2<T> {

    @SuppressWarnings("unchecked")
    static <T> MutableStateRef<T> wrap(MutableState<T> state) {
        return state instanceof MutableStateRef ? (MutableStateRef<T>) state : new Adapter<>(state);
    }

    final class Adapter<T> extends v.U_2.Adapter<T> implements MutableStateRef<T> {
        Adapter(MutableState<T> state) {
            super(state);
        }
    }
}
