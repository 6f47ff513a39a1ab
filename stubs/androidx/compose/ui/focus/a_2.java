// Stand-in for androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester under an obfuscated name (not a real class).
package androidx.compose.ui.focus;

import androidx.compose.ui.Modifier;

import focus.FocusHandle;

public final class a_2 {
    public static Modifier a(Modifier modifier, FocusHandle focusHandle) {
        return FocusRequesterModifierKt.focusRequester(modifier, focusHandle.requester);
    }
}
