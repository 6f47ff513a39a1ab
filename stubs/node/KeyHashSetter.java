// Stand-in for ComposeUiNode.SetCompositeKeyHash (a Function2 setting a node's key hash) under an invented name.
package node;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyHashSetter implements Function2<ComposeUiNode, Integer, Unit> {
    public final Function2<ComposeUiNode, Integer, Unit> setter;

    public KeyHashSetter(Function2<ComposeUiNode, Integer, Unit> setter) {
        this.setter = setter;
    }

    @Override
    public Unit invoke(ComposeUiNode node, Integer keyHash) {
        return setter.invoke(node, keyHash);
    }
}
