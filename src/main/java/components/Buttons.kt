@file:JvmName("Buttons")

package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.pairing.ui.ButtonStyle
import app.ui.showActionButton

// AppUtilsKt's button under the name the Java composable bodies use.

@Composable
fun button(text: String, style: ButtonStyle, modifier: Modifier = Modifier, onClick: () -> Unit) {
    showActionButton(text, style, modifier, onClick)
}
