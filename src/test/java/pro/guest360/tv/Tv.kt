package pro.guest360.tv

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManagerGlobal
import android.view.WindowManager
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import pro.guest360.tv.service.Guest360DreamService
import pro.guest360.tv.standin.PairingServer
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/** What the tests and the start command share: the host's part of running the app. */
object Tv {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    private val launched = mutableListOf<ActivityController<*>>()
    private val servers = mutableListOf<PairingServer>()

    /** Starts a stand-in pairing server and points the app at it. */
    fun server(lifetimeSeconds: Long = 600L): PairingServer =
        PairingServer(lifetimeSeconds).start().also { servers += it; System.setProperty("guest360.server", it.url) }

    /**
     * Ends a test: the servers stop, the activities close, and calls still out come back before
     * Robolectric resets the main thread (a late one would leave Compose's frames stuck for the
     * next test).
     */
    fun close() {
        servers.onEach { it.stop() }.clear()
        launched.onEach { runCatching { it.pause().stop().destroy() } }.clear()
        repeat(5) { Thread.sleep(40); idle(100) }
        System.clearProperty("guest360.server")
    }

    /**
     * Marks the active network online (INTERNET and VALIDATED) or offline, and tells the callbacks
     * the app has registered that it returned or was lost, as the system does.
     */
    fun network(online: Boolean) {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, caps)
        for (callback in shadowOf(manager).networkCallbacks) {
            if (online) callback.onAvailable(manager.activeNetwork!!) else callback.onLost(manager.activeNetwork!!)
        }
        idle()
    }

    /**
     * Compose runs its main-thread work through one dispatcher per process. An earlier test that
     * ended while that dispatcher waited for its message leaves it waiting for ever, since
     * Robolectric drops the main thread's messages between tests: clear its flags so that its next
     * post goes out.
     */
    private fun unstickCompose() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) ReflectionHelpers.setField(dispatcher, flag, false)
    }

    /** Launches MainActivity by its launcher intent, as the TV's launcher does. */
    fun launch(): ActivityController<MainActivity> {
        unstickCompose()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, MainActivity::class.java)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { launched += it; idle() }
    }

    /** Lets [ms] of clock time pass on the main thread, running what falls due. */
    fun idle(ms: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = ms
        do {
            val step = minOf(left, 100L)
            looper.idleFor(Duration.ofMillis(step))
            left -= step
        } while (left > 0)
        looper.idle()
    }

    /** Runs the main thread until [done] holds, letting clock time pass and background calls finish. */
    fun waitFor(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; on screen: ${texts()}" }
            Thread.sleep(20)
            idle(100)
        }
    }

    /** The windows on screen, bottom first: the activity, its dialogs, a screensaver. */
    fun windows(): List<View> =
        ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").filter { it.isShown }

    /** Every text on screen: Compose texts and plain TextViews of all windows. */
    fun texts(): List<String> = windows().flatMap { viewTexts(it) }

    fun viewTexts(view: View): List<String> = when {
        view is RootForTest -> semanticsTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun semanticsTexts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { semanticsTexts(it) }

    fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    fun webView(activity: Activity): WebView? = find(activity.window.decorView, WebView::class.java)

    /** Presses a remote key on the window in front (a dialog, or the activity). */
    fun key(activity: Activity, keyCode: Int, holdMs: Long = 0) {
        val target = windows().lastOrNull()
        fun send(event: KeyEvent) {
            if (target != null) target.dispatchKeyEvent(event) else activity.dispatchKeyEvent(event)
        }
        val down = SystemClock.uptimeMillis()
        send(KeyEvent(down, down, KeyEvent.ACTION_DOWN, keyCode, 0))
        idle(holdMs)
        send(KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, keyCode, 0))
        idle(50)
    }

    /**
     * Starts the screensaver as the system does once it's chosen: the service gets its window, then
     * is attached to it.
     */
    fun dream(): Guest360DreamService {
        val dream = Robolectric.buildService(Guest360DreamService::class.java).create().get()
        val window = Class.forName("com.android.internal.policy.PhoneWindow").getConstructor(Context::class.java).newInstance(dream) as Window
        window.setWindowManager(dream.getSystemService(WindowManager::class.java), null, "dream")
        window.windowManager.addView(window.decorView, window.attributes)
        window.callback = dream
        ReflectionHelpers.setField(dream, "mWindow", window)
        dream.onAttachedToWindow()
        idle()
        return dream
    }

    /** A WebView request for [url], as the engine hands it to the client. */
    fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** Draws every window into one picture. */
    fun screenshot(activity: Activity, file: File) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (view in windows()) {
            // Smaller windows (dialogs) sit in the middle of the screen.
            canvas.save()
            canvas.translate((bitmap.width - view.width) / 2f, (bitmap.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
