// Stand-in for androidx.compose.ui.ComposedModifierKt.materializeModifier under an invented name.
package uicore;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class Materializer {
    public static UiModifier materialize(Modifier modifier, Composer composer) {
        return G.l_2.wrap(ComposedModifierKt.materializeModifier(composer, UiModifier.unwrap(modifier)));
    }
}
