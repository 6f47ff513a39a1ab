// Stand-in for androidx.tv.material3.ButtonDefaults (scale, colors, border, shape) under an invented name.
package widgets

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.Border
import androidx.tv.material3.ButtonColors
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.ButtonScale
import shapes.CornerShape
import androidx.tv.material3.ButtonBorder as TvButtonBorder

@JvmField
val shape: CornerShape = CornerShape(CircleShape)

/** ButtonDefaults.scale(focusedScale = focusedScale); the other scales keep their defaults. */
fun scale(focusedScale: Float, defaults: Int): ButtonScale = ButtonDefaults.scale(focusedScale = focusedScale)

/** ButtonDefaults.colors with the four colours as packed Color values. */
fun colors(
    containerColor: Long,
    contentColor: Long,
    focusedContainerColor: Long,
    focusedContentColor: Long,
    composer: Composer,
    defaults: Int,
): ButtonColors = ButtonDefaults.colors(
    containerColor = Color(containerColor.toULong()),
    contentColor = Color(contentColor.toULong()),
    focusedContainerColor = Color(focusedContainerColor.toULong()),
    focusedContentColor = Color(focusedContentColor.toULong()),
)

/** ButtonDefaults.border(border, focusedBorder); a null border is the default one. */
fun border(border: ButtonBorder?, focusedBorder: ButtonBorder?, composer: Composer, defaults: Int): TvButtonBorder {
    val base = border?.border ?: Border.None
    return ButtonDefaults.border(border = base, focusedBorder = focusedBorder?.border ?: base)
}
