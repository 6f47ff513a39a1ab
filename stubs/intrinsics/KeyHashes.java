// Stand-in for the tail of androidx.compose.runtime.Updater.set(Int) for SetCompositeKeyHash (an R8 outline) under an invented name.
package intrinsics;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposerState;

public final class KeyHashes {
    private KeyHashes() {
    }

    /** Remembers keyHash and applies setter with value to the node. */
    public static void applyKeyHash(int keyHash, ComposerState composer, int value, Function2<ComposeUiNode, Integer, Unit> setter) {
        composer.updateRememberedValue(Integer.valueOf(keyHash));
        composer.apply(Integer.valueOf(value), setter);
    }
}
