// Stand-in for the app's root theme wrapper (a composable that hosts the screen content) under an invented name.
package content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object ContentHost {
    /** Runs content in a box that fills the screen on the app's dark background. */
    @JvmStatic
    @Composable
    fun setContent(content: ComposableLambda) {
        Box(Modifier.fillMaxSize().background(Color(0xFF0B0D12))) {
            content.invoke(currentComposer, 0)
        }
    }
}
