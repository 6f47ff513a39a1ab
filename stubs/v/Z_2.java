// Stand-in for androidx.compose.runtime.MutableLongState under an obfuscated name (g = longValue, h = set).
package v;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotLongStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Z_2 extends MutableLongState {

    @Override
    default void setValue(Long value) {
        setLongValue(value);
    }

    default long g() {
        return getLongValue();
    }

    default void h(long value) {
        setLongValue(value);
    }

    static Z_2 wrap(MutableLongState state) {
        return state instanceof Z_2 ? (Z_2) state : new Adapter(state);
    }

    /** A new snapshot state, as mutableLongStateOf(initial). */
    static Z_2 of(long initial) {
        return new Adapter(SnapshotLongStateKt.mutableLongStateOf(initial));
    }

    class Adapter implements Z_2 {
        public final MutableLongState state;

        public Adapter(MutableLongState state) {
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
