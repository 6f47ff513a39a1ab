// Stand-in for androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy under an invented name.
package layout;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

import measure.LayoutPolicy;

public final class Boxes {
    /**
     * Unlike the library call, propagateMinConstraints is always false here.
     */
    public static LayoutPolicy boxMeasurePolicy(Alignment alignment) {
        return new LayoutPolicy(BoxKt.maybeCachedBoxMeasurePolicy(alignment, false));
    }
}
