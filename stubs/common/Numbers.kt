// Stand-in for merged library statics under an invented name: RangesKt.until, RangesKt.coerceIn(Long)
// and BorderStrokeKt.BorderStroke(Dp, Color).
package common

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object Numbers {
    @JvmStatic
    fun until(start: Int, end: Int): IntRange = start until end

    @JvmStatic
    fun coerceIn(value: Long, minimum: Long, maximum: Long): Long = value.coerceIn(minimum, maximum)

    /** BorderStroke(width.dp, color), with color the packed Color value. */
    @JvmStatic
    fun borderStroke(width: Int, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}
