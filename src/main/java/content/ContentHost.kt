package content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.theme.AppColors

/** The app's root content wrapper: NetworkGate hosts the whole screen in it, on the app's dark background. */
object ContentHost {
    /** Runs content in a box that fills the screen on the app's dark background. */
    @JvmStatic
    @Composable
    fun setContent(content: ComposableLambda) {
        Box(Modifier.fillMaxSize().background(AppColors.Dark)) {
            content.invoke(currentComposer, 0)
        }
    }
}
