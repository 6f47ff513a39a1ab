// Stand-in for a merged holder of library statics under an invented name: TextUnitKt.getSp(Int)
// and SpacerKt.Spacer (the same as app.layout.E_2).
package layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.layout.E_2;

public final class Support {
    public static long sp(int value) {
        return E_2.m(value);
    }

    public static void spacer(Modifier modifier, Composer composer) {
        E_2.c(modifier, composer);
    }
}
