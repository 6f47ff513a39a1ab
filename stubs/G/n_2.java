// Stand-in for androidx.compose.ui.ComposedModifierKt.materializeModifier under an obfuscated name.
package G;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import uicore.UiModifier;

public final class n_2 {
    public static l_2 c(Modifier modifier, Composer composer) {
        return l_2.wrap(ComposedModifierKt.materializeModifier(composer, UiModifier.unwrap(modifier)));
    }
}
