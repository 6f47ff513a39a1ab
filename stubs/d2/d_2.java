// Stand-in for a merged holder of library statics under an obfuscated name:
// StringResources_androidKt.stringResource (K).
package d2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class d_2 {
    /** stringResource(id). */
    public static String K(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
