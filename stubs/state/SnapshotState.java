// Stand-in for androidx.compose.runtime.MutableState (getValue/setValue by name, for Kotlin callers) under an invented name.
package state;

import androidx.compose.runtime.MutableState;

public interface SnapshotState extends runtime.StringState {
    @Override
    Object getValue();

    void setValue(Object value);

    final class Adapter implements SnapshotState {
        public final MutableState<Object> state;

        Adapter(MutableState<Object> state) {
            this.state = state;
        }

        @Override
        public Object getValue() {
            return state.getValue();
        }

        @Override
        public void setValue(Object value) {
            state.setValue(value);
        }
    }
}
