package pro.guest360.tv

import android.app.Activity
import android.app.Dialog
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
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import pro.guest360.tv.standin.PairingServer
import java.io.File
import java.time.Duration

/** What the tests and the start command share: the host's part of running the app. */
object Tv {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** Starts a stand-in pairing server and points the app at it. */
    fun server(lifetimeSeconds: Long = 600L): PairingServer =
        PairingServer(lifetimeSeconds).start().also { System.setProperty("guest360.server", it.url) }

    /** Marks the active network online (INTERNET and VALIDATED) or offline. */
    fun network(online: Boolean) {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, caps)
    }

    /** Launches MainActivity by its launcher intent, as the TV's launcher does. */
    fun launch(): ActivityController<MainActivity> {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, MainActivity::class.java)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { current = it.get(); idle() }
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

    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The windows on screen, bottom first: the activity, then open dialogs. */
    fun windows(activity: Activity? = null): List<View> =
        listOfNotNull(activity?.window?.decorView) + dialogs().mapNotNull { it.window?.decorView }

    /** Every text on screen: Compose texts and plain TextViews of all windows. */
    fun texts(activity: Activity? = current): List<String> = windows(activity).flatMap { viewTexts(it) }

    var current: Activity? = null

    private fun viewTexts(view: View): List<String> = when {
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
        val target = dialogs().lastOrNull()
        fun send(event: KeyEvent) {
            if (target != null) target.dispatchKeyEvent(event) else activity.dispatchKeyEvent(event)
        }
        val down = SystemClock.uptimeMillis()
        send(KeyEvent(down, down, KeyEvent.ACTION_DOWN, keyCode, 0))
        idle(holdMs)
        send(KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, keyCode, 0))
        idle(50)
    }

    /** Draws every window into one picture. */
    fun screenshot(activity: Activity, file: File) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (view in windows(activity)) {
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
