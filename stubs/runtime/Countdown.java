// Stand-in for androidx.compose.runtime.MutableLongState under an invented name (the same state as v.Z_2).
package runtime;

import androidx.compose.runtime.MutableLongState;

public interface Countdown extends v.Z_2 {

    static Countdown wrap(MutableLongState state) {
        return state instanceof Countdown ? (Countdown) state : new Adapter(state);
    }

    final class Adapter extends v.Z_2.Adapter implements Countdown {
        Adapter(MutableLongState state) {
            super(state);
        }
    }
}
