// Stand-in for androidx.compose.foundation.layout.RowKt.rowMeasurePolicy under an invented name.
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class Rows {
    public static RowPolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        // A Spacing is unwrapped first; the policy comes back wrapped.
        return new RowPolicy(RowKt.rowMeasurePolicy(
                arrangement instanceof Spacing ? ((Spacing) arrangement).arrangement : arrangement,
                alignment, composer, changed));
    }
}
