// Replacement for androidx.tv.material3.Button (the tv-material3 artifact is not served by Maven).
package androidx.tv.material3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * A focusable surface for the D-pad: when focused it takes the focused container and content
 * colours, the focused border and the focused scale. The centre/Enter key clicks it on release,
 * and only when the press started on this button.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    scale: ButtonScale = ButtonDefaults.scale(),
    colors: ButtonColors = ButtonDefaults.colors(),
    border: ButtonBorder = ButtonDefaults.border(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    // Pressed only pairs KeyUp with KeyDown; the library also shows pressed colours, scale and
    // border while a press lasts.
    var pressed by remember { mutableStateOf(false) }
    // The shape is fixed here; the library's Button takes it as its shape parameter, with this
    // default.
    val shape = ButtonDefaults.ContainerShape
    val currentScale = if (focused) scale.focusedScale else scale.scale
    val currentBorder = if (focused) border.focusedBorder else border.border
    // There is no enabled flag, long click or glow, so this button is always focusable and
    // clickable, unlike the library's.
    Box(
        modifier
            .graphicsLayer {
                scaleX = currentScale
                scaleY = currentScale
            }
            .then(
                if (currentBorder === Border.None) Modifier
                else Modifier.border(currentBorder.border, currentBorder.shape ?: shape),
            )
            .background(if (focused) colors.focusedContainerColor else colors.containerColor, shape)
            .onFocusChanged { focused = it.isFocused }
            .onKeyEvent { event ->
                if (event.key != Key.DirectionCenter && event.key != Key.Enter && event.key != Key.NumPadEnter) {
                    false
                } else {
                    if (event.type == KeyEventType.KeyDown) {
                        pressed = true
                    } else if (event.type == KeyEventType.KeyUp && pressed) {
                        pressed = false
                        onClick()
                    }
                    true
                }
            }
            .focusable()
            .semantics {
                role = Role.Button
                onClick {
                    onClick()
                    true
                }
            },
        propagateMinConstraints = true,
    ) {
        CompositionLocalProvider(LocalContentColor provides if (focused) colors.focusedContentColor else colors.contentColor) {
            Row(
                Modifier
                    .defaultMinSize(minWidth = 58.dp, minHeight = 40.dp)
                    .padding(contentPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content,
            )
        }
    }
}
