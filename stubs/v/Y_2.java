// Stand-in for androidx.compose.runtime.MutableIntState under an obfuscated name (g = intValue, h = set).
package v;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Y_2 extends MutableIntState {

    @Override
    default void setValue(Integer value) {
        setIntValue(value);
    }

    default int g() {
        return getIntValue();
    }

    default void h(int value) {
        setIntValue(value);
    }

    static Y_2 wrap(MutableIntState state) {
        return state instanceof Y_2 ? (Y_2) state : new Adapter(state);
    }

    /** A new snapshot state, as mutableIntStateOf(initial). */
    static Y_2 of(int initial) {
        return new Adapter(SnapshotIntStateKt.mutableIntStateOf(initial));
    }

    class Adapter implements Y_2 {
        public final MutableIntState state;

        public Adapter(MutableIntState state) {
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
