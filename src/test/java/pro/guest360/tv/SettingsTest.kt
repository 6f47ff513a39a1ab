/*
 * Robolectric tests that drive the settings panel of a paired TV with remote keys only. @Before
 * stores a screen token, marks the network online and launches the app until its WebView appears.
 * Each test opens MENU, reaches a row by counting DPAD_DOWN presses from the first row, and checks
 * screen texts through Tv.texts and stored values through prefs. On the PIN pad the test tracks
 * the focus itself in keypad, so pinPad must run before typing on a fresh pad.
 */
package pro.guest360.tv

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.provider.Settings
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.KeyEvent.KEYCODE_MENU
import app.pairing.SessionStore
import app.pairing.ui.BoardImageFiles
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import pro.guest360.tv.receiver.BootReceiver
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.security.MessageDigest

/** The settings panel on a paired TV, driven by the remote: each row, the host PIN, and unpairing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class SettingsTest {
    private lateinit var activity: MainActivity
    /**
     * A getter, not a stored value: each use builds a SessionStore from the application context.
     */
    private val prefs get() = SessionStore(Tv.context).prefs
    /**
     * Robolectric's application shadow, used to read started intents and to make intents that
     * nothing resolves fail.
     */
    private val app get() = shadowOf(activity.application)

    /** Row and column of the focused key on the PIN pad (1 2 3 / 4 5 6 / 7 8 9 / ⌫ 0 Cancel). */
    private var keypad = 0 to 0

    @Before fun paired() {
        // No pairing server: after unpairing, the new code's request fails at once and leaves nothing running.
        System.setProperty("guest360.server", "http://127.0.0.1:" + ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort })
        // Stored before launch so that the app starts paired; the same token names the board image
        // file in the unpair test.
        prefs.edit().putString("screen_token", "AB12CD34").commit()
        Tv.network(true)
        activity = Tv.launch().get()
        Tv.waitFor("the paired view") { Tv.webView(activity) != null }
    }

    @After fun close() = Tv.close()

    private fun press(vararg codes: Int) = codes.forEach { Tv.key(activity, it) }
    private fun shown(id: Int, vararg args: Any) = activity.getString(id, *args) in Tv.texts()
    private fun panel() = shown(R.string.menu_title)
    /**
     * Lower-case hex of SHA-256 over the text's UTF-8 bytes, 64 characters, in the same form as
     * the stored PIN hash.
     */
    private fun sha(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** MENU, then OK on the row [index] steps below the first (Refresh now). */
    private fun row(index: Int) {
        // Focus starts on row 0; the tests use row 2 screensaver, 3 auto-launch, 4 PIN, 6 unpair
        // and 7 Close.
        press(KEYCODE_MENU)
        Tv.waitFor("settings") { panel() }
        repeat(index) { press(KEYCODE_DPAD_DOWN) }
        press(KEYCODE_DPAD_CENTER)
    }

    /** Waits for a PIN pad headed [title]; the focus starts on its first key. */
    private fun pinPad(title: Int) {
        Tv.waitFor("the PIN pad") { shown(title) }
        keypad = 0 to 0
    }

    /** Types [pin] on the PIN pad, moving the focus to each digit. */
    private fun type(pin: String) = pin.forEach { digit ->
        val to = if (digit == '0') 3 to 1 else (digit - '1') / 3 to (digit - '1') % 3
        // Digits 1 to 9 map to row (d−1)/3 and column (d−1)%3, and '0' to row 3, column 1; e.g.
        // from (0,0), '5' at (1,1) takes one DOWN and one RIGHT. Of each pair of repeats only one
        // runs, since the other's count is zero or negative.
        repeat(to.first - keypad.first) { press(KEYCODE_DPAD_DOWN) }
        repeat(keypad.first - to.first) { press(KEYCODE_DPAD_UP) }
        repeat(to.second - keypad.second) { press(KEYCODE_DPAD_RIGHT) }
        repeat(keypad.second - to.second) { press(KEYCODE_DPAD_LEFT) }
        // Only pinPad resets this, so successive type calls, even across a new pad title, move on
        // from the last digit pressed.
        keypad = to
        press(KEYCODE_DPAD_CENTER)
    }

    @Test fun screensaverRowOpensTheSystemSettingsOrExplains() {
        // No screen for it: the notice explains where to find it, and OK goes back to the menu.
        app.checkActivities(true)
        row(2)
        Tv.waitFor("the notice") { shown(R.string.screensaver_info_body) }
        press(KEYCODE_DPAD_CENTER)
        Tv.waitFor("the menu") { !shown(R.string.screensaver_info_body) && panel() }

        val dreams = Intent("android.settings.DREAM_SETTINGS")
        val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.tv.settings"; name = "Dreams" } }
        // Now DREAM_SETTINGS resolves, so OK on the still-focused screensaver row starts it
        // instead of showing the notice.
        shadowOf(activity.packageManager).addResolveInfoForIntent(dreams, info)
        press(KEYCODE_DPAD_CENTER)
        assertEquals(dreams.action, app.nextStartedActivity.action)
        assertFalse(shown(R.string.screensaver_info_body))
    }

    @Test fun autoLaunchRowTogglesTheBootStartAndAsksForTheOverlayPermission() {
        ShadowSettings.setCanDrawOverlays(false)
        val receiver = ComponentName(activity, BootReceiver::class.java)
        fun receiverState() = activity.packageManager.getComponentEnabledSetting(receiver)

        // On: the boot receiver is enabled, and without the overlay permission the notice asks for it.
        row(3)
        Tv.waitFor("the notice") { shown(R.string.autolaunch_info_title) }
        assertTrue(prefs.getBoolean("auto_launch_boot", false))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, receiverState())
        press(KEYCODE_DPAD_CENTER)
        val asked = app.nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.action)
        assertEquals("package:" + activity.packageName, asked.dataString)
        Tv.waitFor("the menu") { panel() && shown(R.string.menu_autolaunch_sub_needs_permission) }
        assertTrue(shown(R.string.menu_autolaunch_on))

        // Off again.
        press(KEYCODE_DPAD_CENTER)
        Tv.waitFor("auto-launch off") { shown(R.string.menu_autolaunch_off) && shown(R.string.menu_autolaunch_sub_off) }
        assertFalse(prefs.getBoolean("auto_launch_boot", true))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, receiverState())

        // Close, four rows down, closes the panel.
        repeat(4) { press(KEYCODE_DPAD_DOWN) }
        press(KEYCODE_DPAD_CENTER)
        Tv.waitFor("settings closed") { !panel() }
    }

    @Test fun pinIsSetTwiceStoredSaltedAskedForOnOpenAndRemoved() {
        row(4)
        pinPad(R.string.pin_set_title)
        type("1234")
        assertTrue(shown(R.string.pin_confirm_title))
        type("4321")
        // A mismatched confirmation stores nothing; the next two entries show that the pad starts
        // again from the first entry.
        assertTrue(shown(R.string.pin_mismatch))
        assertFalse(prefs.contains("host_pin_hash"))
        type("2580")
        type("2580")
        Tv.waitFor("PIN saved") { panel() && shown(R.string.pin_saved) && shown(R.string.menu_pin_change) }
        // Stored as salt, colon, hash, where the hash is sha over the salt, a colon and the PIN;
        // the salt has 32 characters.
        val (salt, hash) = prefs.getString("host_pin_hash", null)!!.split(":")
        assertEquals(32, salt.length)
        assertEquals(sha("$salt:2580"), hash)

        // Close; the next MENU asks for the PIN.
        repeat(3) { press(KEYCODE_DPAD_DOWN) }
        press(KEYCODE_DPAD_CENTER)
        Tv.waitFor("settings closed") { !panel() }
        press(KEYCODE_MENU)
        pinPad(R.string.pin_enter_title)
        type("1111")
        assertTrue(shown(R.string.pin_wrong))
        assertFalse(panel())
        type("2580")
        Tv.waitFor("settings") { panel() }

        // PIN row again: Remove PIN, below the keypad.
        repeat(4) { press(KEYCODE_DPAD_DOWN) }
        press(KEYCODE_DPAD_CENTER)
        pinPad(R.string.pin_change_title)
        // Four DOWN presses pass the keypad's four rows and land on Remove PIN below it.
        repeat(4) { press(KEYCODE_DPAD_DOWN) }
        press(KEYCODE_DPAD_CENTER)
        Tv.waitFor("PIN removed") { panel() && shown(R.string.pin_removed) && shown(R.string.menu_pin_set) }
        assertFalse(prefs.contains("host_pin_hash"))
    }

    @Test fun fiveWrongPinsLockTheUnlock() {
        // A known salt with its hash makes 2580 the right PIN without going through the set-up
        // flow.
        prefs.edit().putString("host_pin_hash", "00ff:" + sha("00ff:2580")).commit()
        press(KEYCODE_MENU)
        pinPad(R.string.pin_enter_title)
        repeat(4) { type("1111") }
        assertEquals(4, prefs.getInt("host_pin_failures", 0))
        assertFalse(prefs.contains("host_pin_locked_until"))
        type("1111")
        val lockedFor = prefs.getLong("host_pin_locked_until", 0L) - System.currentTimeMillis()
        // The lock ends about 60 s after the fifth failure; the lower bound leaves room for time
        // spent in the test since it was set.
        assertTrue("$lockedFor", lockedFor in 50_000L..60_000L)
        assertTrue(Tv.texts().toString(), (55..60).any { shown(R.string.pin_locked_seconds, it) })
        // While locked, the keys take no digits: the right PIN does not open the panel.
        type("2580")
        assertFalse(panel())
        // Entries during the lock are not counted: the failure count stays at five.
        assertEquals(5, prefs.getInt("host_pin_failures", 0))
    }

    @Test fun unpairForgetsTheScreenAndKeepsTheSettings() {
        // The PIN and overscan must survive unpairing; last_sync_ms and last_version must be
        // cleared along with the token.
        prefs.edit().putString("host_pin_hash", "00ff:" + sha("00ff:2580")).putInt("overscan_pct", 2)
            .putLong("last_sync_ms", 1_000L).putString("last_version", "2.4.1").commit()
        // Two image files that unpairing removes and one unrelated file it must keep, so the
        // cleanup is selective.
        val board = BoardImageFiles.boardImageFile(activity, "AB12CD34").apply { writeText("png") }
        val last = File(activity.filesDir, "last_board.png").apply { writeText("png") }
        val other = File(activity.filesDir, "notes.txt").apply { writeText("keep") }
        press(KEYCODE_MENU)
        pinPad(R.string.pin_enter_title)
        type("2580")
        Tv.waitFor("settings") { panel() }
        // Six DOWN presses from Refresh now land on row 6, the unpair row.
        repeat(6) { press(KEYCODE_DPAD_DOWN) }

        // Cancel (focused) keeps the pairing; Unpair, right of it, ends it.
        press(KEYCODE_DPAD_CENTER)
        Tv.waitFor("the question") { shown(R.string.unpair_confirm_title) }
        press(KEYCODE_DPAD_CENTER)
        Tv.waitFor("the menu") { !shown(R.string.unpair_confirm_title) && panel() }
        assertNotNull(prefs.getString("screen_token", null))
        press(KEYCODE_DPAD_CENTER)
        Tv.waitFor("the question") { shown(R.string.unpair_confirm_title) }
        press(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER)
        Tv.waitFor("the pairing screen") { Tv.webView(activity) == null && shown(R.string.pair_status_error) && !panel() }

        for (key in listOf("screen_token", "last_sync_ms", "last_version")) assertFalse(key, prefs.contains(key))
        assertFalse(board.exists() || last.exists())
        assertTrue(other.exists())
        assertNull(SessionStore(activity).getScreenToken())
        assertEquals(2, prefs.getInt("overscan_pct", 0))
        assertTrue(prefs.contains("host_pin_hash"))
    }
}
