// Stand-in for androidx.compose.ui.graphics.SolidColor under an invented name.
package graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Brush is sealed, so this holds the real SolidColor; color is the packed Color value. */
class SolidBrush(color: Long) {
    @JvmField
    val brush: Brush = SolidColor(Color(color.toULong()))
}
