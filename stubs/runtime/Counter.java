// Stand-in for androidx.compose.runtime.MutableIntState under an invented name (getCount = intValue; the same state as v.Y_2).
package runtime;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Counter extends v.Y_2 {

    default int getCount() {
        return getIntValue();
    }

    default void setCount(int value) {
        setIntValue(value);
    }

    static Counter wrap(MutableIntState state) {
        return state instanceof Counter ? (Counter) state : new Adapter(state);
    }

    class Adapter implements Counter {
        public final MutableIntState state;

        protected Adapter(MutableIntState state) {
            this.state = state;
        }

        @Override
        public int getIntValue() {
            return state.getIntValue();
        }

        @Override
        public void setIntValue(int value) {
            state.setIntValue(value);
        }

        @Override
        public Integer component1() {
            return state.getIntValue();
        }

        @Override
        public Function1<Integer, Unit> component2() {
            return state.component2();
        }
    }
}
