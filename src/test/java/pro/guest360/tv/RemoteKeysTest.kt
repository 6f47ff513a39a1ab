/*
 * Drives remote key presses on a paired, online main activity and checks when settings opens and
 * when back leaves. The three routes into settings run one after another from the same state,
 * because each is followed by back, which must close the panel without finishing the activity. The
 * exit test counts toasts: a press that only warns adds one, and a press that leaves adds none.
 */
package pro.guest360.tv

import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.KeyEvent.KEYCODE_MENU
import app.pairing.SessionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The remote on the paired screen: the three ways into settings, and back to leave. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class RemoteKeysTest {
    private lateinit var activity: MainActivity

    @After fun close() = Tv.close()

    @Before fun pairedAndOnline() {
        SessionStore(Tv.context).prefs.edit().putString("screen_token", "AB12CD34").commit()
        Tv.network(true)
        activity = Tv.launch().get()
        Tv.waitFor("the paired view") { Tv.webView(activity) != null }
    }

    private fun settingsShown() = activity.getString(R.string.menu_title) in Tv.texts()

    @Test fun menuHeldOkAndTheSequenceOpenSettings() {
        // A short OK is only a click; the hold timer stops on release.
        Tv.key(activity, KEYCODE_DPAD_CENTER, 1_000)
        Tv.idle(3_000)
        assertFalse(settingsShown())

        // Each entry pairs the keys with the hold time of each press: menu alone, OK held 3.1 s,
        // or up, up, down, down, OK pressed briefly.
        val ways = listOf(
            listOf(KEYCODE_MENU) to 0L,
            listOf(KEYCODE_DPAD_CENTER) to 3_100L,
            listOf(KEYCODE_DPAD_UP, KEYCODE_DPAD_UP, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER) to 0L,
        )
        for ((keys, holdMs) in ways) {
            keys.forEach { Tv.key(activity, it, holdMs) }
            Tv.waitFor("settings after $keys") { settingsShown() }
            Tv.key(activity, KEYCODE_BACK)
            Tv.waitFor("settings closed after $keys") { !settingsShown() }
            // Back with settings open only closes the panel and must not count toward leaving.
            assertFalse(activity.isFinishing)
        }
    }

    @Test fun backTwiceWithinThreeSecondsLeaves() {
        Tv.idle(3_000) // the TV has been up for more than 3 s
        val again = activity.getString(R.string.exit_press_again)
        Tv.key(activity, KEYCODE_BACK)
        // The first back press shows the press-again toast instead of finishing.
        assertEquals(again, ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // A second press later than 3 s only warns again; one within 3 s leaves.
        Tv.idle(3_100)
        Tv.key(activity, KEYCODE_BACK)
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(activity.isFinishing)
        Tv.idle(2_000)
        Tv.key(activity, KEYCODE_BACK)
        // The count stays at 2 because the press within the window finishes the activity instead
        // of warning again.
        assertEquals(2, ShadowToast.shownToastCount())
        assertTrue(activity.isFinishing)
    }
}
