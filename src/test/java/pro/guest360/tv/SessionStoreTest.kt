/*
 * Robolectric tests that seed preference files directly and check what a freshly built
 * SessionStore makes of them. Building the store is what moves entries from
 * guest360_tv_prefs_fallback into its own prefs, so each check constructs a new SessionStore after
 * seeding.
 */
package pro.guest360.tv

import android.content.Context
import app.pairing.SessionStore
import app.screen.ActivityValueAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The store: moving the old file's entries over once, and which screen tokens count. */
@RunWith(RobolectricTestRunner::class)
class SessionStoreTest {
    private val context = Tv.context
    /**
     * Opens a named preferences file without going through the store; commit writes synchronously,
     * so the store sees the values when it is built.
     */
    private fun file(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test fun oldEntriesAreMovedOverOnceWithoutReplacingNewOnes() {
        // One entry per preference type (string, int, boolean, long, float), so the move must copy
        // each type; this token must not win over the one already stored.
        file("guest360_tv_prefs_fallback").edit().putString("screen_token", "OLD12345").putInt("overscan_pct", 3)
            .putBoolean("auto_launch_boot", true).putLong("last_sync_ms", 42L).putFloat("f", 1.5f).commit()
        file("guest360_tv_state").edit().putString("screen_token", "NEW12345").commit()

        val prefs = SessionStore(context).prefs
        assertEquals("NEW12345", prefs.getString("screen_token", null))
        assertEquals(3, prefs.getInt("overscan_pct", 0))
        assertTrue(prefs.getBoolean("auto_launch_boot", false))
        assertEquals(42L, prefs.getLong("last_sync_ms", 0))
        assertEquals(1.5f, prefs.getFloat("f", 0f))
        assertTrue(prefs.getBoolean("migrated_from_encrypted", false))
        assertTrue(file("guest360_tv_prefs_fallback").all.isEmpty())

        // Once done, it is not done again.
        file("guest360_tv_prefs_fallback").edit().putString("last_version", "2.0").commit()
        // Only the marker can block this: the source file holds an entry again, yet a new store
        // does not copy it.
        assertFalse(SessionStore(context).prefs.contains("last_version"))
    }

    @Test fun tokenPatternAndNormalisation() {
        val store = SessionStore(context)
        fun read(stored: String): String? {
            // The raw value skips any check, so getScreenToken alone decides; the accepted cases
            // are six or twelve upper-case letters and digits.
            store.prefs.edit().putString("screen_token", stored).commit()
            return store.getScreenToken()
        }
        assertEquals("AB12CD", read("AB12CD"))
        assertEquals("AB12CD34EF56", read("AB12CD34EF56"))
        // Each rejected value is also the assertion message, so a failure names it: lower case, 13
        // or 5 characters, a dash, a leading space.
        for (bad in listOf("ab12cd", "AB12CD34EF567", "AB12C", "AB-12CD", " AB12CD")) assertNull(bad, read(bad))

        // The pairing screen's onToken stores and shows the token trimmed and upper-cased; a blank one removes it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val onToken = ActivityValueAction(activity, 0)
        onToken.invoke("  ab12cd34\n")
        assertEquals("AB12CD34", store.getScreenToken())
        assertEquals("AB12CD34", activity.selectedUrl.value)
        onToken.invoke("   ")
        assertFalse(store.prefs.contains("screen_token"))
        assertNull(activity.selectedUrl.value)
    }
}
