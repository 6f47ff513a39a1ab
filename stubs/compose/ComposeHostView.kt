// Stand-in for androidx.compose.ui.platform.ComposeView under an invented name.
package compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

/** A view that composes the block given to setContent, as ComposeView does. */
class ComposeHostView(context: Context) : AbstractComposeView(context) {
    private val content = mutableStateOf<ComposableLambda?>(null)

    override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set

    @Composable
    override fun Content() {
        content.value?.invoke(currentComposer, 0)
    }

    fun setContent(block: ComposableLambda) {
        shouldCreateCompositionOnAttachedToWindow = true
        content.value = block
        if (isAttachedToWindow) {
            createComposition()
        }
    }
}
