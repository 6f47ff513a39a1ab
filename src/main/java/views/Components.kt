package views

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import app.pairing.ui.SettingsOptionRow

/** Small composables and helpers that the screens share. */
object Components {
    /** Handles the back key with [onBack] while [enabled]. */
    @JvmStatic
    @Composable
    fun showToggle(enabled: Boolean, onBack: () -> Unit) {
        BackHandler(enabled, onBack)
    }

    @JvmStatic
    fun clampInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun clampFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /**
     * The host view (the TV page full-screen): screens.MainScreen.optionRow, run through its restart
     * lambda SettingsOptionRow. The callbacks reach it wrapped, so the caller's changed bits are not
     * passed on.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showHostView(
        url: String,
        token: String?,
        overscan: Int,
        online: Boolean,
        isDemo: Boolean,
        page: Int,
        showHint: Boolean,
        onHintSeen: () -> Any?,
        onMessage: (Any?, Any?) -> Any?,
        onClose: () -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        SettingsOptionRow(url, token, overscan, online, isDemo, page, showHint, onHintSeen, onMessage, onClose, 0)
            .invoke(v.o_2.wrap(composer), 0)
    }
}
