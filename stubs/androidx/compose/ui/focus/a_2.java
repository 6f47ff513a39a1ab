// Stand-in for androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester under an obfuscated name (not a real class).
package androidx.compose.ui.focus;

import androidx.compose.ui.Modifier;

import focus.FocusHandle;
import uicore.UiModifier;

public final class a_2 {
    public static G.l_2 a(Modifier modifier, FocusHandle focusHandle) {
        return G.l_2.wrap(FocusRequesterModifierKt.focusRequester(UiModifier.unwrap(modifier), focusHandle.requester));
    }
}
