// Stand-in for androidx.compose.foundation.BorderModifierNodeElement (whose constructor Java cannot call)
// in a package of its own, so the real class stays unshadowed.
package uifoundation

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import graphics.SolidBrush

/** Modifier.border(width.dp, brush, shape). */
class BorderModifierNodeElement private constructor(
    private val element: Modifier,
) : Modifier by element {
    constructor(width: Float, brush: SolidBrush, shape: Shape) : this(Modifier.border(width.dp, brush.brush, shape))

    override fun equals(other: Any?): Boolean = other is BorderModifierNodeElement && other.element == element

    override fun hashCode(): Int = element.hashCode()
}
