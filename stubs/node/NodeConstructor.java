// Stand-in for ComposeUiNode.Constructor (a Function0 making a layout node) under an invented name.
package node;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

public class NodeConstructor extends d0.j_2 {
    public NodeConstructor(Function0<ComposeUiNode> constructor) {
        super(constructor);
    }
}
