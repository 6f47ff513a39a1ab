// Stand-in for Compose UI's private DialogWrapper (androidx.compose.ui.window, AndroidDialog.android.kt).
package composewindow

import android.graphics.Outline
import android.os.Build
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.compose.ui.R
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForInspector
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.isFlagSecureEnabled
import androidx.compose.ui.window.shouldApplySecureFlag
import androidx.core.view.WindowCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID
import kotlin.math.roundToInt

/**
 * A platform dialog whose content view is a [DialogLayout]. The composition is set up by the
 * caller through [dialogLayout]; back and touches outside call [onDismissRequest] as
 * [properties] allow.
 */
class DialogWrapper(
    private var onDismissRequest: () -> Unit,
    private var properties: DialogProperties,
    private val composeView: View,
    layoutDirection: LayoutDirection,
    density: Density,
    dialogId: UUID,
) : ComponentDialog(
    ContextThemeWrapper(
        composeView.context,
        if (Build.VERSION.SDK_INT >= 31 || properties.decorFitsSystemWindows) {
            R.style.DialogWindowTheme
        } else {
            R.style.FloatingDialogWindowTheme
        },
    ),
), ViewRootForInspector {
    val dialogLayout: DialogLayout

    override val subCompositionView: AbstractComposeView get() = dialogLayout

    init {
        val window = window ?: error("Dialog has no window")
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        WindowCompat.setDecorFitsSystemWindows(window, properties.decorFitsSystemWindows)
        dialogLayout = DialogLayout(context, window).apply {
            // The id lets rememberSaveable inside the dialog restore its state.
            setTag(R.id.compose_view_saveable_id_tag, "Dialog:$dialogId")
            // Clipping is turned off only on dialogLayout; the library also turns it off through
            // the whole decor view so the shadow can draw outside the window.
            clipChildren = false
            // Room for the content's shadow; the outline itself is invisible.
            elevation = with(density) { 8.dp.toPx() }
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, result: Outline) {
                    result.setRect(0, 0, view.width, view.height)
                    result.alpha = 0f
                }
            }
        }
        // The library sets dialogLayout itself as the content view and sizes the window in its own
        // measure and layout; here DialogContainer does that around it.
        setContentView(DialogContainer(context, window, dialogLayout))
        dialogLayout.setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        dialogLayout.setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        dialogLayout.setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        updateParameters(onDismissRequest, properties, layoutDirection)
        // Always enabled: whether back dismisses is decided when it happens.
        onBackPressedDispatcher.addCallback(this) {
            if (this@DialogWrapper.properties.dismissOnBackPress) {
                this@DialogWrapper.onDismissRequest()
            }
        }
    }

    fun updateParameters(onDismissRequest: () -> Unit, properties: DialogProperties, layoutDirection: LayoutDirection) {
        this.onDismissRequest = onDismissRequest
        this.properties = properties
        val secure = properties.securePolicy.shouldApplySecureFlag(composeView.isFlagSecureEnabled())
        window!!.setFlags(
            if (secure) WindowManager.LayoutParams.FLAG_SECURE else WindowManager.LayoutParams.FLAG_SECURE.inv(),
            WindowManager.LayoutParams.FLAG_SECURE,
        )
        dialogLayout.layoutDirection = when (layoutDirection) {
            LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
            LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
        }
        if (properties.usePlatformDefaultWidth && !dialogLayout.usePlatformDefaultWidth) {
            // Undoes the fixed size that DialogContainer set, so the window follows its content again.
            window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        dialogLayout.usePlatformDefaultWidth = properties.usePlatformDefaultWidth
    }

    // The library's DialogWrapper also has setContent(parent, children), which hands both to
    // dialogLayout; here only disposal is offered and the caller sets content through
    // dialogLayout.
    fun disposeComposition() {
        dialogLayout.disposeComposition()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val result = super.onTouchEvent(event)
        if (result && properties.dismissOnClickOutside) {
            onDismissRequest()
        }
        return result
    }

    // The dialog never closes itself; onDismissRequest decides.
    override fun cancel() {
        return
    }
}

/**
 * The dialog's content view around [layout]. Without the platform default width the layout is
 * measured against the whole display, and the window then takes the layout's size.
 */
private class DialogContainer(
    context: Context,
    private val window: Window,
    private val layout: DialogLayout,
) : FrameLayout(context) {
    init {
        addView(layout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (layout.usePlatformDefaultWidth) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val density = context.resources.displayMetrics.density
        val displayWidth = (context.resources.configuration.screenWidthDp * density).roundToInt()
        val displayHeight = (context.resources.configuration.screenHeightDp * density).roundToInt()
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(displayWidth, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(displayHeight, MeasureSpec.AT_MOST),
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!layout.usePlatformDefaultWidth) {
            window.setLayout(layout.measuredWidth, layout.measuredHeight)
        }
    }
}
