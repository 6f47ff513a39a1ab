// Stand-in for androidx.compose.runtime.MutableIntState (setIntValue by name, for Kotlin callers) under an invented name.
package state;

import androidx.compose.runtime.MutableIntState;

public interface Counter extends runtime.Counter {
    @Override
    void setIntValue(int value);

    final class Adapter extends runtime.Counter.Adapter implements Counter {
        Adapter(MutableIntState state) {
            super(state);
        }
    }
}
