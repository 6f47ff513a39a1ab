package pro.guest360.tv

import android.net.Uri
import android.os.Looper
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.KeyEvent.KEYCODE_MENU
import android.webkit.WebResourceRequest
import app.device.DeviceInfo
import app.pairing.SessionStore
import app.pairing.ui.BoardImageFiles
import app.tv.TvHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pro.guest360.tv.ui.Guest360TvBridge
import java.text.DateFormat
import java.time.Duration
import java.util.Date
import java.util.SimpleTimeZone
import java.util.TimeZone
import kotlin.concurrent.thread

/** The paired host view: the page, its retries and reloads, the page's bridge, and the first-run hint. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class HostViewTest {
    private val token = "AB12CD34"
    private val zone = TimeZone.getDefault()
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private val prefs get() = SessionStore(Tv.context).prefs

    @Before fun paired() {
        // The 04:00 reload follows the real clock; local noon keeps it out of every test's reach.
        val utcMinutes = System.currentTimeMillis() / 60_000 % 1440
        TimeZone.setDefault(SimpleTimeZone(((720 - utcMinutes) * 60_000).toInt(), "noon"))
        prefs.edit().putString("screen_token", token).commit()
        Tv.network(true)
        controller = Tv.launch()
        activity = controller.get()
        Tv.waitFor("the paired view") { Tv.webView(activity) != null }
    }

    @After fun restore() {
        TimeZone.setDefault(zone)
        Tv.close()
    }

    private fun web() = Tv.webView(activity)!!
    private fun lastUrl() = shadowOf(web()).lastLoadedUrl
    private fun home(overscan: Int = 0) = TvHelper.buildTvUrl(token, overscan)
    private fun shown(id: Int) = activity.getString(id) in Tv.texts()

    /** The page fails to load in the main frame, as the WebView reports it. */
    private fun failLoad() {
        val view = web()
        val client = shadowOf(view).webViewClient
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(home())
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        client.onPageStarted(view, home(), null)
        client.onReceivedError(view, request, null)
        Tv.idle()
    }

    @Test fun mainFrameErrorBlanksThePageAndRetriesAfterABackOff() {
        // The first failure waits 30 s, a second one 60 s.
        for (wait in listOf(30_000L, 60_000L)) {
            failLoad()
            assertEquals("about:blank", lastUrl())
            assertTrue(shown(R.string.host_error))
            Tv.idle(wait - 1_000)
            assertEquals("about:blank", lastUrl())
            Tv.idle(2_000)
            assertEquals(home(), lastUrl())
            assertEquals(TvHelper.getHeaders(), shadowOf(web()).lastAdditionalHttpHeaders)
            assertFalse(shown(R.string.host_error))
        }
    }

    @Test fun reconnectOverscanAndRefreshNowActOnThePage() {
        // Offline after a failure: the view waits for the network, and reloads as soon as it returns.
        failLoad()
        Tv.network(false)
        assertTrue(shown(R.string.net_offline_alt))
        Tv.network(true)
        assertEquals(home(), lastUrl())

        // Settings, Overscan: the page is told at once, and the stored value goes into the next URL.
        Tv.key(activity, KEYCODE_MENU)
        Tv.waitFor("settings") { shown(R.string.menu_title) }
        Tv.key(activity, KEYCODE_DPAD_DOWN)
        Tv.key(activity, KEYCODE_DPAD_CENTER)
        Tv.waitFor("overscan 1") { activity.getString(R.string.menu_overscan, 1) in Tv.texts() }
        assertEquals(1, prefs.getInt("overscan_pct", 0))
        assertTrue(shadowOf(web()).lastEvaluatedJavascript.contains("window.Guest360TvSetOverscan(1)"))
        assertEquals(home(), lastUrl())

        // Settings, Refresh now: the panel closes and the page loads again.
        Tv.key(activity, KEYCODE_DPAD_UP)
        Tv.key(activity, KEYCODE_DPAD_CENTER)
        Tv.waitFor("settings closed") { !shown(R.string.menu_title) }
        assertEquals(home(1), lastUrl())
    }

    @Test fun bridgeCallsAreStoredSavedAndShownInAbout() {
        val bridge = shadowOf(web()).getJavascriptInterface("Guest360Tv") as Guest360TvBridge
        // The page calls in on its own thread.
        thread { bridge.onStatus(503) }.join()
        Tv.idle()
        assertFalse(prefs.contains("last_sync_ms"))
        thread { bridge.onStatus(200) }.join()
        Tv.idle()
        assertTrue(prefs.getLong("last_sync_ms", 0L) > 0L)
        thread { bridge.onReady("2.4.1", true) }.join()
        Tv.idle()
        assertEquals("2.4.1", prefs.getString("last_version", null))
        val board = BoardImageFiles.boardImageFile(activity, token)
        assertFalse(board.exists())
        Tv.idle(4_000)
        assertTrue(board.length() > 0)

        // Settings, About: the seven rows.
        Tv.key(activity, KEYCODE_MENU)
        Tv.waitFor("settings") { shown(R.string.menu_title) }
        repeat(5) { Tv.key(activity, KEYCODE_DPAD_DOWN) }
        Tv.key(activity, KEYCODE_DPAD_CENTER)
        Tv.waitFor("about") { shown(R.string.about_title) }
        val synced = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(prefs.getLong("last_sync_ms", 0L)))
        val rows = listOf(
            R.string.about_network to activity.getString(R.string.net_connected),
            R.string.about_screen to "AB\u2022\u2022\u2022\u2022",
            R.string.about_last_sync to synced,
            R.string.about_content_version to "2.4.1",
            R.string.about_device to DeviceInfo.name() + " (" + DeviceInfo.version() + ")",
            R.string.about_app_version to "1.0.0 (direct)",
        )
        val texts = Tv.texts()
        fun valueOf(label: Int) = texts.getOrNull(texts.indexOf(activity.getString(label)) + 1)
        for ((label, value) in rows) assertEquals(texts.toString(), value, valueOf(label))
        assertTrue(texts.toString(), valueOf(R.string.about_server)!!.startsWith("https://"))
        assertFalse(texts.any { it.contains(token) })
        Tv.key(activity, KEYCODE_DPAD_CENTER)
        Tv.waitFor("about closed") { !shown(R.string.about_title) && shown(R.string.menu_title) }
    }

    @Test fun hintRendererLossAndLongBackground() {
        // The first-run hint goes after 5 s and is marked as seen.
        assertTrue(shown(R.string.host_hint))
        Tv.idle(5_100)
        assertFalse(shown(R.string.host_hint))
        assertTrue(prefs.getBoolean("seen_host_hint", false))

        // A lost renderer gives a new WebView on the same page.
        val old = web()
        assertTrue(shadowOf(old).webViewClient.onRenderProcessGone(old, null))
        Tv.idle()
        assertNotSame(old, web())
        assertEquals(home(), lastUrl())

        // Back from the background: after 29 minutes the page stays, after 31 it loads again.
        val looper = shadowOf(Looper.getMainLooper())
        for ((minutes, reloads) in listOf(29L to false, 31L to true)) {
            controller.pause().stop()
            assertTrue(shadowOf(web()).wasOnPauseCalled())
            looper.idleFor(Duration.ofMinutes(minutes))
            web().loadUrl("about:blank") // marks the last load
            controller.restart().resume()
            Tv.idle()
            assertEquals("$minutes min", if (reloads) home() else "about:blank", lastUrl())
        }
    }
}
