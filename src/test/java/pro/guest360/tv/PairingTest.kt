/*
 * Runs the whole pairing flow against a fake server. The app must show the code the server issued,
 * the claim URL for it and a countdown that falls over time. Once the server claims the code with
 * a token, the app must store that token and load the paired screen with the app's headers.
 */
package pro.guest360.tv

import app.pairing.SessionStore
import app.tv.TvHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class PairingTest {

    @After fun close() = Tv.close()

    @Test fun claimedCodeStoresTokenAndLoadsTheScreen() {
        val server = Tv.server()
        Tv.network(true)
        val activity = Tv.launch().get()
        // Waits until the code the server issued last appears inside some on-screen text.
        Tv.waitFor("a pairing code") { server.latestCode?.let { code -> Tv.texts().any { it.contains(code) } } == true }
        // The page to enter it on, and the countdown of its 600 s, which goes down.
        assertTrue(server.url + "/pair?code=" + server.latestCode in Tv.texts())
        // Reads the first text that is wholly m:ss as seconds; for example, 9:58 gives 9 * 60 + 58
        // = 598.
        fun secondsLeft() = Tv.texts().firstNotNullOf { Regex("(\\d+):(\\d\\d)").matchEntire(it) }
            .groupValues.let { it[1].toInt() * 60 + it[2].toInt() }
        val left = secondsLeft()
        // The lower bound of 590 leaves room for the time spent before this first read.
        assertTrue("$left", left in 590..600)
        Tv.idle(3_000)
        assertTrue(secondsLeft() < left)
        server.claim(server.latestCode!!, "AB12CD34")
        Tv.waitFor("the paired view") { Tv.webView(activity) != null }
        assertEquals("AB12CD34", SessionStore(activity).getScreenToken())
        val web = shadowOf(Tv.webView(activity))
        assertEquals(TvHelper.buildTvUrl("AB12CD34", 0), web.lastLoadedUrl)
        assertEquals(TvHelper.getHeaders(), web.lastAdditionalHttpHeaders)
    }
}
