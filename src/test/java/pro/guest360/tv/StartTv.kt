package pro.guest360.tv

import android.app.Application
import android.content.Intent
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import pro.guest360.tv.service.Guest360DreamService
import java.io.File

/**
 * The start command (see README): runs the app in Robolectric as a TV would, with the stand-in
 * pairing server, playing the steps given in the system property `keys`. After each step it prints
 * the texts on screen and writes a screenshot to target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class StartTv {
    private val keys = mapOf(
        "MENU" to KeyEvent.KEYCODE_MENU, "UP" to KeyEvent.KEYCODE_DPAD_UP, "DOWN" to KeyEvent.KEYCODE_DPAD_DOWN,
        "LEFT" to KeyEvent.KEYCODE_DPAD_LEFT, "RIGHT" to KeyEvent.KEYCODE_DPAD_RIGHT,
        "OK" to KeyEvent.KEYCODE_DPAD_CENTER, "BACK" to KeyEvent.KEYCODE_BACK,
    )

    @Test fun run() {
        val server = Tv.server()
        Tv.network(true)
        val out = File(System.getProperty("tv.build.dir", "target"), "start").apply { mkdirs() }
        val activity = Tv.launch().get()
        Tv.waitFor("the first screen") { Tv.texts().isNotEmpty() && (Tv.webView(activity) != null || server.latestCode in Tv.texts()) }
        fun report(index: Int, step: String) {
            println("[$index $step] on screen: " + Tv.texts().joinToString(" | "))
            Tv.screenshot(activity, File(out, "%02d-%s.png".format(index, step.lowercase())))
        }
        report(0, "start")
        val steps = System.getProperty("keys", "").split(' ', ',').filter { it.isNotBlank() }
        var dream: Guest360DreamService? = null
        fun endDream() {
            // As the system does once the dream finishes: its window leaves the screen.
            dream?.let { it.window.windowManager.removeViewImmediate(it.window.decorView); Tv.idle() }
            dream = null
        }
        steps.forEachIndexed { i, step ->
            when (val name = step.uppercase()) {
                in keys -> Tv.key(activity, keys.getValue(name))
                "LONG_OK" -> Tv.key(activity, KeyEvent.KEYCODE_DPAD_CENTER, holdMs = 3100)
                "WAIT" -> repeat(50) { Thread.sleep(100); Tv.idle(100) } // 5 s on both the main thread's and the wall clock
                "ALLOW" -> ShadowSettings.setCanDrawOverlays(true) // as the user does on "Display over other apps"
                "CLAIM" -> {
                    Tv.waitFor("a pairing code") { server.latestCode != null }
                    println("claimed ${server.latestCode} for screen ${server.claim(server.latestCode!!)}")
                    Tv.waitFor("the paired screen") { Tv.webView(activity) != null }
                }
                "BOOT" -> {
                    val app = ApplicationProvider.getApplicationContext<Application>()
                    app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
                    Tv.idle()
                    println("boot: started " + shadowOf(app).nextStartedActivity?.component)
                }
                "DREAM" -> {
                    endDream()
                    val started = Tv.dream().also { dream = it }
                    val view = started.window?.decorView
                    println("dream: loaded " + (started.webView?.let { shadowOf(it).lastLoadedUrl } ?: "no page") +
                        "; texts: " + (view?.let { Tv.viewTexts(it) } ?: emptyList<String>()))
                }
                else -> println("unknown step $step")
            }
            if (dream?.let { shadowOf(it).isStoppedBySelf } == true) endDream()
            report(i + 1, step)
        }
        Tv.close()
    }

}
