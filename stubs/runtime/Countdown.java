// Stand-in for androidx.compose.runtime.MutableLongState under an invented name (the same state as v.Z_2).
package runtime;

import androidx.compose.runtime.MutableLongState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Countdown extends v.Z_2 {

    static Countdown wrap(MutableLongState state) {
        return state instanceof Countdown ? (Countdown) state : new Adapter(state);
    }

    final class Adapter implements Countdown {
        public final MutableLongState state;

        Adapter(MutableLongState state) {
            this.state = state;
        }

        @Override
        public long getLongValue() {
            return state.getLongValue();
        }

        @Override
        public void setLongValue(long value) {
            state.setLongValue(value);
        }

        @Override
        public Long component1() {
            return state.getLongValue();
        }

        @Override
        public Function1<Long, Unit> component2() {
            return state.component2();
        }
    }
}
