// Replacement for androidx.tv.material3.ButtonDefaults and its colour, scale and border holders
// (the tv-material3 artifact is not served by Maven).
package androidx.tv.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val focusedContainerColor: Color,
    val focusedContentColor: Color,
)

class ButtonScale(
    val scale: Float,
    val focusedScale: Float,
)

class ButtonBorder(
    val border: Border,
    val focusedBorder: Border,
)

object ButtonDefaults {
    internal val ContainerShape = CircleShape

    val ContentPadding = PaddingValues(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)

    // The library takes these from the dark tv colour scheme (onSurface, surface, inverseOnSurface).
    fun colors(
        containerColor: Color = Color(0xFFE6E1E5).copy(alpha = 0.8f),
        contentColor: Color = Color(0xFF1C1B1F),
        focusedContainerColor: Color = Color(0xFFE6E1E5),
        focusedContentColor: Color = Color(0xFF313033),
    ): ButtonColors = ButtonColors(containerColor, contentColor, focusedContainerColor, focusedContentColor)

    fun scale(
        scale: Float = 1f,
        focusedScale: Float = 1.1f,
    ): ButtonScale = ButtonScale(scale, focusedScale)

    fun border(
        border: Border = Border.None,
        focusedBorder: Border = border,
    ): ButtonBorder = ButtonBorder(border, focusedBorder)
}
