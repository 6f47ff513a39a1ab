// Replacement for androidx.tv.material3.Border (the tv-material3 artifact is not served by Maven).
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A border stroke; a null shape means the shape of the component it is drawn on. */
class Border(
    val border: BorderStroke,
    val inset: Dp = 0.dp,
    val shape: Shape? = null,
) {
    companion object {
        /** No border. */
        val None = Border(BorderStroke(0.dp, Color.Transparent), 0.dp, RectangleShape)
    }
}
