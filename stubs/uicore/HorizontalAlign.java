// Stand-in for androidx.compose.ui.Alignment.Horizontal under an invented name.
package uicore;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalAlign implements Alignment.Horizontal {
    public final Alignment.Horizontal alignment;

    public HorizontalAlign(Alignment.Horizontal alignment) {
        this.alignment = alignment;
    }

    @Override
    public int align(int size, int space, LayoutDirection layoutDirection) {
        return alignment.align(size, space, layoutDirection);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HorizontalAlign && ((HorizontalAlign) other).alignment.equals(alignment);
    }

    @Override
    public int hashCode() {
        return alignment.hashCode();
    }
}
