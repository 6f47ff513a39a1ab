// Stand-in for Compose UI's private DialogLayout (androidx.compose.ui.window, AndroidDialog.android.kt).
package composewindow

import android.content.Context
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.window.DialogWindowProvider
import java.lang.reflect.Field

/** The compose view that a [DialogWrapper] shows; it composes [content]. */
class DialogLayout(context: Context, override val window: Window) : AbstractComposeView(context), DialogWindowProvider {
    var content: @Composable () -> Unit by mutableStateOf({})

    var usePlatformDefaultWidth = false

    /**
     * Settable from outside here; the library sets it only in setContent(parent, content), which
     * also sets the parent context and content.
     */
    public override var shouldCreateCompositionOnAttachedToWindow: Boolean = false

    /** The parent set through setParentCompositionContext, read from AbstractComposeView. */
    val parentContext: CompositionContext?
        get() = parentContextField.get(this) as CompositionContext?

    fun ensureCompositionCreated() {
        createComposition()
    }

    @Composable
    override fun Content() {
        content()
    }

    private companion object {
        val parentContextField: Field =
            AbstractComposeView::class.java.getDeclaredField("parentContext").apply { isAccessible = true }
    }
}
