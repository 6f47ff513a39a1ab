// Stand-in for androidx.compose.ui.node.ComposeUiNode (its Companion) under an invented name.
package node;

import androidx.compose.ui.node.ComposeUiNode;

public final class UiNode {
    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;

    private UiNode() {
    }
}
