package app.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState
import app.pairing.ui.ResetHostPinAction
import app.pairing.ui.SettingsActionHandler
import app.ui.canDrawOverlays

/** Removes the host PIN, shows its message as the panel's status and returns to the menu. */
typealias SetPinAction = ResetHostPinAction

/** Opens the system screensaver settings; when they cannot open, shows the notice instead. */
typealias OpenSettingsAction = SettingsActionHandler

/** Moves overscan one step on, from 5 back to 0. */
class OverscanAction(private val onChange: (Int) -> Unit, private val current: Int) : () -> Unit {
    override fun invoke() {
        onChange((current + 1) % 6)
    }
}

/**
 * Turns auto-launch on or off. Turning it on without the overlay permission, which the boot
 * start needs, shows the notice that asks for it.
 */
class AutoLaunchToggleAction(
    private val autoLaunch: Boolean,
    private val onToggle: (Boolean) -> Unit,
    private val context: Context,
    private val screen: MutableState<Screen>,
    private val overlayGranted: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val on = !autoLaunch
        onToggle(on)
        if (on) {
            overlayGranted.value = canDrawOverlays(context)
            if (!overlayGranted.value) {
                screen.value = Screen.OverlayPermission
            }
        }
    }
}

/** Opens the system's overlay-permission screen for the app, then returns to the menu. */
class OverlayPermissionAction(
    private val context: Context,
    private val overlayGranted: MutableState<Boolean>,
    private val screen: MutableState<Screen>,
) : () -> Unit {
    override fun invoke() {
        // Some TVs have no such screen; the notice then just closes.
        runCatching {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        overlayGranted.value = canDrawOverlays(context)
        screen.value = Screen.Menu
    }
}
