// Stand-in for a merged holder of library statics under an obfuscated name:
// StringResources_androidKt.stringResource (K) and okhttp3.MediaType.get (u).
package d2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import okhttp3.MediaType;

import V1.p_2;

public final class d_2 {
    /** stringResource(id). */
    public static String K(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** The media type parsed from value (String.toMediaType()). */
    public static p_2 u(String value) {
        return new p_2(MediaType.get(value));
    }
}
