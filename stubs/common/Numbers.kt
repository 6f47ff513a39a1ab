// Stand-in for BorderStrokeKt.BorderStroke(Dp, Color) under an invented name.
package common

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object Numbers {
    /** BorderStroke(width.dp, color), with color the packed Color value. */
    @JvmStatic
    fun borderStroke(width: Int, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}
