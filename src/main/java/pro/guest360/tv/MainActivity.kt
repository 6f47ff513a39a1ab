/*
 * Hosts the TV app's single Compose screen. onCreate restores the saved token and display settings
 * from SessionStore, builds a NetworkMonitor whose state flow holds whether the device is
 * connected, keeps the screen on, hides the system bars and installs a Compose host showing
 * NetworkGate, which gets this activity. onStart refreshes connectivity and registers the network
 * callback, and onStop unregisters it and drops any pending center-press task. Key dispatch runs
 * the remote shortcuts: Menu or the hidden D-pad sequence sets menuPressed, and holding center for
 * 3 s runs an ActivityTask.
 */
package pro.guest360.tv

import activity.ActivityTask

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.ComponentActivity

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

import androidx.core.view.WindowCompat

import androidx.lifecycle.N_2
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

import androidx.savedstate.findViewTreeSavedStateRegistryOwner

import app.pairing.ApiClient
import app.pairing.NetworkStateCallback
import app.pairing.SessionStore

import app.screen.NetworkGate

import composable.ComposableBlock

import compose.ComposeHostView

import content.ContentDefaults

import insets.InsetsControllerApi26
import insets.InsetsControllerApi35
import insets.InsetsControllerImpl

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import network.NetworkMonitor

import viewsupport.ViewHandle

import windowsupport.InsetsController

class MainActivity : ComponentActivity() {
    /**
     * Both are assigned at the start of onCreate; onStart and onStop read networkMonitor, and the
     * lifecycle calls them only after onCreate.
     */
    lateinit var prefs: SessionStore
    lateinit var networkMonitor: NetworkMonitor
    @JvmField
    val client = ApiClient()

    /**
     * Holds the token read from SessionStore; while it is null, dispatchKeyEvent handles no
     * shortcuts.
     */
    @JvmField
    val selectedUrl: MutableState<Any?> = mutableStateOf(null, structuralEqualityPolicy())
    /**
     * Must only ever hold a Boolean, because isOverlayShown casts the value and would throw on
     * null or any other type.
     */
    @JvmField
    val overlayShown: MutableState<Any?> = mutableStateOf(false, structuralEqualityPolicy())
    /**
     * Set to true by Menu or the key sequence; like overlayShown, it is read through a Boolean
     * cast.
     */
    @JvmField
    val menuPressed: MutableState<Any?> = mutableStateOf(false, structuralEqualityPolicy())
    /**
     * Always within 0..5, because onCreate clamps the stored value.
     */
    @JvmField
    val overscanPct: MutableIntState = mutableIntStateOf(0)
    @JvmField
    val autoLaunchBoot: MutableState<Any?> = mutableStateOf(false, structuralEqualityPolicy())
    @JvmField
    val pageIndex: MutableIntState = mutableIntStateOf(0)

    // Task posted 3 s after the center key goes down; cancelled when the key is released.
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * At most one task is pending, because cancelHideTimer runs before each new post.
     */
    var pendingHideTask: ActivityTask? = null

    // Recent key codes for the shortcut sequence; cleared after more than 4 s without a key.
    val keyHistory = ArrayDeque<Int>()
    /**
     * Starts at 0, so the first counted key always clears the history, since now - 0 exceeds 4000.
     */
    var lastKeyTime = 0L

    // Set when a center press completed the sequence, so the rest of that press is swallowed.
    var consumingKeys = false
    @JvmField
    var lastBackPressMs = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = SessionStore(this)
        val monitor = NetworkMonitor()
        // "connectivity" is the system service name that returns the ConnectivityManager.
        val systemService = applicationContext.getSystemService("connectivity")
        monitor.connectivityManager = systemService as ConnectivityManager
        // The flow is seeded with the current connectivity, so collectors see a value before any
        // callback fires.
        val state = MutableStateFlow<Any?>(monitor.isConnected())
        monitor.state = state
        monitor.stateFlow = state.asStateFlow()
        // The callback is only created here; it is registered in onStart.
        monitor.callback = NetworkStateCallback(monitor)
        networkMonitor = monitor
        val stored = prefs.getScreenToken()
        // Restoring the token here lets key shortcuts work immediately when one was saved.
        selectedUrl.value = stored
        // Out-of-range stored values are clamped: 8 becomes 5 and -2 becomes 0.
        overscanPct.intValue = prefs.prefs.getInt("overscan_pct", 0).coerceIn(0, 5)
        autoLaunchBoot.value = prefs.prefs.getBoolean("auto_launch_boot", false)
        // Keeps the display awake while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        applyImmersiveMode()
        val content = ComposableBlock(-96381538, true, NetworkGate(this))
        // If the content view's first child is already a ComposeHostView, its content is replaced
        // rather than a second host being added.
        val existing = (window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
            .getChildAt(0) as? ComposeHostView
        if (existing != null) {
            existing.setParentCompositionContext(null)
            existing.setContent(content)
        } else {
            val view = ComposeHostView(this)
            view.setParentCompositionContext(null)
            view.setContent(content)
            val decorView = window.decorView
            // Register this activity as the view tree's owners where none is set yet.
            if (decorView.findViewTreeLifecycleOwner() == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this)
            }
            @Suppress("UNCHECKED_CAST")
            val storeOwner = generateSequence(decorView, N_2.h as (View) -> View?)
                .mapNotNull(N_2.i as (View) -> ViewModelStoreOwner?)
                .firstOrNull()
            if (storeOwner == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this)
            }
            if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
            }
            // The owner tags are set before this call, so they are already in place when the host
            // view is attached.
            setContentView(view, ContentDefaults.layoutParams)
        }
    }

    /** Lays the window out behind the system bars and hides them. */
    fun applyImmersiveMode() {
        // Lets the content draw under the system bar areas.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insets = ViewHandle(
            window.decorView,
        )
        val sdk = Build.VERSION.SDK_INT
        // The controller depends on the SDK level: for example, SDK 33 gets InsetsControllerImpl
        // with 1, and SDK 28 gets InsetsControllerApi26 with 0.
        val controller: InsetsController = if (sdk >= 35) {
            InsetsControllerApi35(window, insets, 1)
        } else if (sdk >= 30) {
            InsetsControllerImpl(window, insets, 1)
        } else if (sdk >= 26) {
            InsetsControllerApi26(window, insets, 0)
        } else {
            InsetsControllerImpl(window, insets, 0)
        }
        controller.hideSystemBars()
        controller.setSwipeBehavior()
    }

    override fun onStart() {
        super.onStart()
        val monitor = networkMonitor
        // Connectivity is re-read on start, because changes that happen while the callback is
        // unregistered are never delivered.
        val connected = monitor.isConnected()
        (monitor.state as MutableStateFlow<Any?>).value = connected
        try {
            // Only networks with the internet capability are reported to the callback.
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            (monitor.connectivityManager as ConnectivityManager)
                .registerNetworkCallback(request, monitor.callback as NetworkStateCallback)
        } catch (e: Exception) {
            // Registration failures are ignored.
        }
    }

    override fun onStop() {
        super.onStop()
        // Prevents a center-press task from running after the activity has stopped.
        cancelHideTimer()
        val monitor = networkMonitor
        try {
            (monitor.connectivityManager as ConnectivityManager)
                .unregisterNetworkCallback(monitor.callback as NetworkStateCallback)
        } catch (e: Exception) {
            // Unregistering a callback that was never registered is ignored.
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied each time focus returns, because the bars can reappear while the window lacks
        // focus.
        if (hasFocus) {
            applyImmersiveMode()
        }
    }

    /**
     * While a screen is selected and neither overlay nor menu is showing: Menu sets
     * [menuPressed], a center press schedules a task after 3 s, and the sequence
     * up, up, down, down, center sets [menuPressed] as well.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // True only when a token is set and neither overlayShown nor menuPressed is true.
        val overlayHidden = selectedUrl.value != null && !isOverlayShown() && !isMenuPressed()
        // Enter is treated the same as D-pad center throughout.
        val isCenterKey = event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
            event.keyCode == KeyEvent.KEYCODE_ENTER
        // After the sequence is completed with a center press, that press's repeats and its
        // release are swallowed; the release clears the flag.
        if (consumingKeys && isCenterKey) {
            if (event.action == KeyEvent.ACTION_UP) {
                consumingKeys = false
            }
            return true
        }
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (overlayHidden) {
                if (event.keyCode == KeyEvent.KEYCODE_MENU) {
                    menuPressed.value = true
                    return true
                }
                // Only the first down of a press restarts the timer, so auto-repeat while the key
                // is held does not push the 3 s deadline back.
                if (isCenterKey && event.repeatCount == 0) {
                    cancelHideTimer()
                    ActivityTask(this, 1).also {
                        pendingHideTask = it
                        mainHandler.postDelayed(it, 3000)
                    }
                }
                // Sequence detection; Enter counts as center.
                if (event.repeatCount == 0) {
                    val now = System.currentTimeMillis()
                    val keyCode = if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                        KeyEvent.KEYCODE_DPAD_CENTER
                    } else {
                        event.keyCode
                    }
                    // A gap of more than 4 s restarts the sequence: keys at 1000 ms and 3000 ms
                    // are kept, but a key at 8000 ms clears both first.
                    if (now - lastKeyTime > 4000) keyHistory.clear()
                    lastKeyTime = now
                    keyHistory.addLast(keyCode)
                    // Keeps a sliding window of the last five keys: up, up, up, down, down, center
                    // drops the first up and matches.
                    while (keyHistory.size > KEY_SEQUENCE.size) keyHistory.removeFirst()
                    if (keyHistory.size == KEY_SEQUENCE.size &&
                        keyHistory.toList() == KEY_SEQUENCE
                    ) {
                        // Clearing the history stops the same keys from matching again on the next
                        // press.
                        keyHistory.clear()
                        // Cancels the task that this same center press posted just above.
                        cancelHideTimer()
                        menuPressed.value = true
                        if (isCenterKey) {
                            consumingKeys = true
                        }
                        // Returning true keeps the final key of the sequence from reaching the
                        // views.
                        return true
                    }
                }
            }
        } else if (event.action == KeyEvent.ACTION_UP && isCenterKey) {
            // Releasing center cancels the task, so it runs only if the key is held for at least 3
            // s.
            cancelHideTimer()
        }
        // All other keys, including the up and down presses counted toward the sequence, still go
        // through normal dispatch and can move focus.
        return super.dispatchKeyEvent(event)
    }

    /** Drops the pending center-press task. */
    fun cancelHideTimer() {
        // removeCallbacks does nothing if the task has already run.
        pendingHideTask?.let { mainHandler.removeCallbacks(it) }
        pendingHideTask = null
    }

    /**
     * Throws if overlayShown holds anything other than a Boolean.
     */
    fun isOverlayShown(): Boolean = overlayShown.value as Boolean

    fun isMenuPressed(): Boolean = menuPressed.value as Boolean

    companion object {
        /** D-pad sequence: up, up, down, down, center. */
        @JvmField
        val KEY_SEQUENCE = listOf(
            KeyEvent.KEYCODE_DPAD_UP,
            KeyEvent.KEYCODE_DPAD_UP,
            KeyEvent.KEYCODE_DPAD_DOWN,
            KeyEvent.KEYCODE_DPAD_DOWN,
            KeyEvent.KEYCODE_DPAD_CENTER,
        )
    }
}
