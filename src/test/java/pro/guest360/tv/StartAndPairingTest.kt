package pro.guest360.tv

import android.os.SystemClock
import android.view.KeyEvent
import app.tv.TvHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Start without a network, a code that runs out, and the demo reached from the pairing screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class StartAndPairingTest {

    @After fun close() = Tv.close()

    private fun shown(code: String?) = code != null && Tv.texts().any { it.contains(code) }

    @Test fun offlineStartWaitsThenFetchesACodeWhenTheNetworkReturns() {
        val server = Tv.server()
        Tv.network(false)
        val activity = Tv.launch().get()
        val waiting = activity.getString(R.string.net_offline_alt)
        Tv.waitFor("the waiting status") { waiting in Tv.texts() }
        Tv.idle(3_000)
        assertNull("no code is asked for while offline", server.latestCode)

        Tv.network(true)
        Tv.waitFor("a code once online") { shown(server.latestCode) }
        assertTrue(waiting !in Tv.texts())

        // A lost and returned network keeps the code on screen: no new one is asked for.
        val code = server.latestCode
        Tv.network(false)
        Tv.idle(3_000)
        Tv.network(true)
        Tv.idle(3_000)
        assertEquals(code, server.latestCode)
        assertTrue(shown(code))
    }

    @Test fun anExpiredCodeIsReplacedByTheNextPoll() {
        // The server's code lives 1 s; the app counts at least 30 s, so only the poll's "expired" can replace it.
        val server = Tv.server(lifetimeSeconds = 1)
        Tv.network(true)
        Tv.launch()
        Tv.waitFor("the first code") { shown(server.latestCode) }
        val first = server.latestCode
        val since = SystemClock.elapsedRealtime()
        Tv.waitFor("a new code") { server.latestCode != first && shown(server.latestCode) }
        assertNotEquals(first, server.latestCode)
        assertTrue(SystemClock.elapsedRealtime() - since < 30_000)
    }

    @Test fun showDemoOpensTheDemoAndBackReturns() {
        val server = Tv.server()
        Tv.network(true)
        val activity = Tv.launch().get()
        Tv.waitFor("the pairing code") { shown(server.latestCode) }
        val title = activity.getString(R.string.pair_title)

        // Focus starts on the info button; the demo button is to its right.
        Tv.key(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        Tv.key(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        Tv.waitFor("the demo view") { Tv.webView(activity) != null }
        assertEquals(TvHelper.buildUrl("tv/demo", 0), shadowOf(Tv.webView(activity)).lastLoadedUrl)
        assertTrue(title !in Tv.texts())

        Tv.key(activity, KeyEvent.KEYCODE_BACK)
        Tv.waitFor("the pairing screen again") { Tv.webView(activity) == null && title in Tv.texts() }
        assertTrue(!activity.isFinishing)
    }
}
