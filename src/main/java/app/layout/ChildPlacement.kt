package app.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/** Places one child of a box layout. */
object ChildPlacement {
    /**
     * Places [placeable] where [alignment] puts a child of its size in a box of [boxWidth] x
     * [boxHeight], mirrored for right-to-left. [measurable] is the child it was measured from; an
     * alignment the child sets through Box's own (library-private) parent data is not read.
     */
    fun place(
        scope: PlacementScope,
        placeable: Placeable,
        measurable: Measurable,
        layoutDirection: LayoutDirection,
        boxWidth: Int,
        boxHeight: Int,
        alignment: Alignment,
    ) {
        val position = alignment.align(
            IntSize(placeable.width, placeable.height),
            IntSize(boxWidth, boxHeight),
            layoutDirection,
        )
        with(scope) {
            placeable.place(position)
        }
    }
}
