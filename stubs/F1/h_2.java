// Stand-in for R8 outlines under an obfuscated name: data-class hashCode steps (d, f) and the tail of
// androidx.compose.runtime.Updater.set(Int) for SetCompositeKeyHash (q).
package F1;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v.o_2;

public final class h_2 {
    private h_2() {
    }

    /** (acc + value) * multiplier. */
    public static int d(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    /** (acc + Long.hashCode(value)) * multiplier. */
    public static int f(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    /** Remembers keyHash and applies setter with value to the node. */
    public static void q(int keyHash, o_2 composer, int value, Function2<ComposeUiNode, Integer, Unit> setter) {
        composer.updateRememberedValue(Integer.valueOf(keyHash));
        composer.apply(Integer.valueOf(value), setter);
    }
}
