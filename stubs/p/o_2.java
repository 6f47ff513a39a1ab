// Stand-in for androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy under an obfuscated name.
package p;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class o_2 {
    public static q_2 a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // A d_2 is unwrapped first, and the policy comes back wrapped.
        return new q_2(ColumnKt.columnMeasurePolicy(
                arrangement instanceof d_2 ? ((d_2) arrangement).arrangement : arrangement,
                alignment, composer, changed));
    }
}
