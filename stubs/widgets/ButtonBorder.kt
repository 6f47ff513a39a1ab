// Stand-in for androidx.tv.material3.Border under an invented name.
package widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Shape
import androidx.tv.material3.Border

/** Border(stroke, shape = shape); defaults bit 2 means the shape is left to its default. */
class ButtonBorder(stroke: BorderStroke, shape: Shape?, defaults: Int) {
    @JvmField
    val border: Border = Border(stroke, shape = if ((defaults and 4) == 0) shape else null)
}
