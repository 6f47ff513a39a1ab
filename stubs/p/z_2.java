// Stand-in for androidx.compose.foundation.layout.RowKt.rowMeasurePolicy under an obfuscated name.
package p;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

import app.layout.B_2;

public final class z_2 {
    public static B_2 a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        // A d_2 is unwrapped first; the policy comes back wrapped in B_2.
        return new B_2(RowKt.rowMeasurePolicy(
                arrangement instanceof d_2 ? ((d_2) arrangement).arrangement : arrangement,
                alignment, composer, changed));
    }
}
