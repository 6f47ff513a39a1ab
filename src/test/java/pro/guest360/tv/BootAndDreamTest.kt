/*
 * Checks that a boot broadcast starts the main activity only when auto-launch is on, a screen
 * token is stored and overlay permission is granted. It also checks that the screensaver shows
 * either a not-paired placeholder or the stored screen's page in a restricted WebView. Each
 * scenario writes the preference keys it depends on before acting, and the boot helper reads the
 * next started activity, which is null when nothing was launched.
 */
package pro.guest360.tv

import android.app.Application
import android.content.Intent
import android.view.KeyEvent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.pairing.SessionStore
import app.tv.TvHelper
import app.web.DreamWebViewClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** Start on boot through the manifest's receiver, and the screensaver. */
@RunWith(RobolectricTestRunner::class)
class BootAndDreamTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The store behind the auto-launch flag, screen token and overscan; writes use commit so they
     * are applied before the broadcast or dream reads them.
     */
    private val prefs = SessionStore(app).prefs

    /** Delivers a boot broadcast as the system does and returns the activity it started, if any. */
    private fun boot(action: String = Intent.ACTION_BOOT_COMPLETED): Intent? {
        app.sendBroadcast(Intent(action))
        Tv.idle()
        // Null means the receiver started nothing, which the negative cases assert.
        return shadowOf(app).nextStartedActivity
    }

    @Test fun bootStartsTheAppOnlyWhenAutoLaunchTokenAndPermissionAreThere() {
        prefs.edit().putBoolean("auto_launch_boot", true).putString("screen_token", "AB12CD34").commit()
        ShadowSettings.setCanDrawOverlays(true)
        // Both the standard boot action and the quick-boot action must start the same activity.
        for (action in listOf(Intent.ACTION_BOOT_COMPLETED, "android.intent.action.QUICKBOOT_POWERON")) {
            val started = boot(action)
            assertEquals(action, MainActivity::class.java.name, started?.component?.className)
            val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Masking with the two flags lets other flags pass while still requiring both of these
            // to be set.
            assertEquals(flags, started!!.flags and flags)
        }

        // Each negative case removes one of the three conditions and restores it before the next,
        // so each null isolates a single condition.
        ShadowSettings.setCanDrawOverlays(false)
        assertNull("no overlay permission", boot())
        ShadowSettings.setCanDrawOverlays(true)
        prefs.edit().putBoolean("auto_launch_boot", false).commit()
        assertNull("auto-launch off", boot())
        prefs.edit().putBoolean("auto_launch_boot", true).remove("screen_token").commit()
        assertNull("not paired", boot())
    }

    @Test fun screensaverShowsTheScreenOrAPlaceholderAndAKeyEndsIt() {
        // No token is stored yet, so the dream must show the placeholder text and no WebView.
        val unpaired = Tv.dream()
        assertTrue(app.getString(R.string.dream_not_paired) in Tv.viewTexts(unpaired.window.decorView))
        assertNull(Tv.find(unpaired.window.decorView, WebView::class.java))

        // The stored overscan is kept within 0..5.
        prefs.edit().putString("screen_token", "AB12CD34").putInt("overscan_pct", 9).commit()
        val paired = Tv.dream()
        val web = Tv.find(paired.window.decorView, WebView::class.java)!!
        // The expected URL and headers come from the same TvHelper calls the app uses, so here the
        // stored 9 must come out as 5.
        assertEquals(TvHelper.buildTvUrl("AB12CD34", 5), shadowOf(web).lastLoadedUrl)
        assertEquals(TvHelper.getHeaders(), shadowOf(web).lastAdditionalHttpHeaders)
        val client = shadowOf(web).webViewClient
        assertTrue(client is DreamWebViewClient)
        // True from shouldOverrideUrlLoading keeps the WebView from loading the URL; false lets
        // the screen's own page path through.
        assertTrue("another origin is blocked", client.shouldOverrideUrlLoading(web, Tv.request("https://elsewhere.example/x")))
        assertTrue(!client.shouldOverrideUrlLoading(web, Tv.request(TvHelper.getBaseUrl() + "/tv/AB12CD34")))

        // The key goes through the window callback as a remote press would; it must be consumed
        // and must make the dream stop itself.
        assertTrue(paired.window.callback.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)))
        assertTrue(shadowOf(paired).isStoppedBySelf)
    }
}
