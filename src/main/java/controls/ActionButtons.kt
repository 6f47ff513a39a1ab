@file:JvmName("ActionButtons")

package controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.pairing.ui.ButtonStyle
import app.ui.clipToShape

// AppUtilsKt's button and clip under the name the Java composable bodies use.

@Composable
fun showActionButton(text: String, style: ButtonStyle, modifier: Modifier = Modifier, onClick: () -> Unit) {
    app.ui.showActionButton(text, style, modifier, onClick)
}

fun clip(modifier: Modifier, shape: Shape): Modifier = clipToShape(modifier, shape)
