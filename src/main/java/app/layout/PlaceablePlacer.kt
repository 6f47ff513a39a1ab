/*
 * Runs the placement pass of a custom layout. When invoked, it hands each measured placeable,
 * together with the measurable at the same index of parentData, to ChildPlacement.place. It also
 * passes the current layout direction, the measured width and height, and the policy's alignment.
 */
package app.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

import measure.MeasureScope

import kotlin.jvm.internal.Ref.IntRef

/** Places each placeable with its matching entry of [parentData], the layout direction, the measured size and the policy's alignment. */
class PlaceablePlacer(
    private val placeables: Array<Placeable>,
    private val parentData: List<*>,
    private val density: MeasureScope,
    private val widthSpec: IntRef,
    private val heightSpec: IntRef,
    private val placementScope: PlacementPolicy,
) : (PlacementScope) -> Unit {
    /**
     * The width and height are read from the IntRef holders at call time, not at construction, so
     * values written into them after this placer is built are the ones used.
     */
    override fun invoke(scope: PlacementScope) {
        // parentData must have at least as many entries as placeables, and each entry must be a
        // Measurable; otherwise the index or the cast throws.
        placeables.forEachIndexed { i, placeable ->
            ChildPlacement.place(
                scope,
                placeable,
                parentData[i] as Measurable,
                density.layoutDirection(),
                widthSpec.element,
                heightSpec.element,
                placementScope.alignment,
            )
        }
    }
}
