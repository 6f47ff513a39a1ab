// Stand-in for ComposeUiNode.Constructor (a Function0 making a layout node) under an obfuscated name.
package d0;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

public class j_2 implements Function0<ComposeUiNode> {
    public final Function0<ComposeUiNode> constructor;

    public j_2(Function0<ComposeUiNode> constructor) {
        this.constructor = constructor;
    }

    @Override
    public ComposeUiNode invoke() {
        return constructor.invoke();
    }
}
