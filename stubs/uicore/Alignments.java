// Stand-in for androidx.compose.ui.Alignment.Companion under an invented name.
package uicore;

import androidx.compose.ui.Alignment;

public final class Alignments {
    public static final HorizontalAlign COLUMN_START = new HorizontalAlign(Alignment.Companion.getStart());
    public static final HorizontalAlign COLUMN_CENTER = new HorizontalAlign(Alignment.Companion.getCenterHorizontally());
    public static final Alignment.Vertical ROW_CENTER = Alignment.Companion.getCenterVertically();
    public static final Alignment BOX_CENTER = Alignment.Companion.getCenter();
}
