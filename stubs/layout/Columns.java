// Stand-in for androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy under an invented name.
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class Columns {
    public static ColumnPolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // A Spacing is unwrapped first, and the policy comes back wrapped.
        return new ColumnPolicy(ColumnKt.columnMeasurePolicy(
                arrangement instanceof Spacing ? ((Spacing) arrangement).arrangement : arrangement,
                alignment,
                composer, changed));
    }
}
