// Stand-in for androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester under an obfuscated name (not a real class).
package androidx.compose.ui.focus;

import androidx.compose.ui.Modifier;

public final class a_2 {
    public static Modifier a(Modifier modifier, FocusRequester focusRequester) {
        return FocusRequesterModifierKt.focusRequester(modifier, focusRequester);
    }
}
