// Stand-in for a merged holder of library statics under an obfuscated name: TextUnitKt.getSp(Int)
// and SpacerKt.Spacer (the same as layout.Support).
package app.layout;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

public final class E_2 {
    /** value.sp, as the packed TextUnit. */
    public static long m(int value) {
        return TextUnitKt.getSp(value);
    }

    /** Spacer(modifier). */
    public static void c(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
