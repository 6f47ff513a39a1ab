// Stand-in for androidx.compose.runtime.MutableIntState under an invented name (getCount = intValue; the same state as v.Y_2).
package runtime;

import androidx.compose.runtime.MutableIntState;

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

    class Adapter extends v.Y_2.Adapter implements Counter {
        protected Adapter(MutableIntState state) {
            super(state);
        }
    }
}
