// Stand-in for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt's LocalConfiguration (a) and
// LocalContext (b), in a package of its own, so the real class stays unshadowed.
package uiplatform;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class AndroidCompositionLocals_androidKt {
    public static final ProvidableCompositionLocal<Configuration> a =
            androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalConfiguration();
    public static final ProvidableCompositionLocal<Context> b =
            androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext();
}
