/*
 * Checks the rules behind several app behaviours. These are PIN hashing, failure counting and
 * lockout in PinKeyHandler; the URL, headers and device name from TvHelper; the timing of the
 * remote key sequence; how the poll and start coroutines map pairing replies; ISO date parsing;
 * and the choices of ErrorAwareWebViewClient. The pairing tests aim ApiClient at a loopback
 * CannedServer through the guest360.server property and set the canned reply just before each
 * call, so every call sees the reply set right before it. The default locale is restored after
 * each test.
 */
package pro.guest360.tv

import android.view.KeyEvent
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import app.pairing.*
import app.pairing.ui.*
import app.tv.TvHelper
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSystem
import util.IsoDateParser
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.security.MessageDigest
import java.time.OffsetDateTime
import java.util.Locale
import kotlin.concurrent.thread

// The key sequence and the PIN lockout read System.currentTimeMillis; instrumenting these two
// classes makes that Robolectric's clock, which Tv.idle advances (the test reads it via ShadowSystem).
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["pro.guest360.tv.MainActivity", "app.pairing.ui.PinKeyHandler"])
class RulesTest {
    /**
     * Saved so that tests which switch the default locale can put it back in restore().
     */
    private val locale = Locale.getDefault()

    @After fun restore() {
        Locale.setDefault(locale)
        Tv.close()
    }

    /**
     * Lowercase hex SHA-256 of the text's UTF-8 bytes, with two hex digits per byte, which is the
     * form the stored hash is compared against.
     */
    private fun sha(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test fun pinHashAndLockout() {
        val store = SessionStore(Tv.context)
        val prefs = store.prefs
        // These state holders stand in for the PIN screen's state; PinKeyHandler reads and writes
        // them, so the test inspects them after each entry.
        val entered = mutableStateOf<String?>("")
        val pending = mutableStateOf<String?>(null)
        val error = mutableStateOf<Any?>(false)
        val message = mutableStateOf<String?>(null)
        val wait = mutableLongStateOf(0L)
        var successes = 0
        // Counts calls, so each successful unlock or confirmed set shows up as one increment.
        val onSuccess = object : () -> Any { override fun invoke(): Any { successes++; return Unit } }
        val noop = object : () -> Any { override fun invoke(): Any = Unit }
        // Clears the entry, then feeds each digit as a separate handler call, as a keypad would.
        fun type(mode: PinMode, pin: String) = pin.also { entered.value = "" }.forEach {
            PinKeyHandler(it.toString(), "C", noop, entered, wait, error, message, mode, store, onSuccess, "wrong", "mismatch", pending).invoke()
        }
        var now = 0L
        // The lockout left, measured from the time taken right after the last failure, so 60_000
        // means exactly 60 s.
        fun lockedFor() = prefs.getLong("host_pin_locked_until", 0L) - now
        // Takes Robolectric's clock right after the failing entry, as the reference that lockedFor
        // subtracts.
        fun fail() = type(PinMode.Unlock, "0000").also { now = ShadowSystem.currentTimeMillis() }

        // A hash stored as "<saltHex>:<sha256Hex(saltHex:pin)>" is accepted for its PIN only.
        prefs.edit().putString("host_pin_hash", "00112233:" + sha("00112233:1234")).commit()
        type(PinMode.Unlock, "1234")
        assertEquals(1, successes)
        // Four wrong entries are counted but stay below the count that locks.
        repeat(4) { type(PinMode.Unlock, "1243") }
        assertEquals(4, prefs.getInt("host_pin_failures", 0))
        assertFalse(prefs.contains("host_pin_locked_until"))
        assertEquals(true, error.value)
        // A wrong PIN also clears the entry for the next try.
        assertEquals("", entered.value)
        // The fifth failure locks for 60 s, and the countdown shows it.
        fail()
        assertEquals(60_000L, lockedFor())
        assertEquals(60_000L, wait.longValue)
        // While locked, even the right PIN fails and is not counted.
        wait.longValue = 0L
        type(PinMode.Unlock, "1234")
        assertEquals(1, successes)
        assertEquals(5, prefs.getInt("host_pin_failures", 0))
        // After the lockout, each failure doubles it, capped at 15 minutes.
        Tv.idle(60_000)
        wait.longValue = 0L
        fail()
        assertEquals(120_000L, lockedFor())
        // Setting the count to 8 makes the next failure the ninth. The doubling runs 60, 120, 240,
        // 480, then 960 s, which the 900 s cap cuts down; the lock is removed so the entry is
        // judged.
        prefs.edit().putInt("host_pin_failures", 8).remove("host_pin_locked_until").commit()
        wait.longValue = 0L
        fail()
        assertEquals(900_000L, lockedFor())
        // The right PIN after a lockout clears the count and the lock.
        prefs.edit().remove("host_pin_locked_until").commit()
        wait.longValue = 0L
        type(PinMode.Unlock, "1234")
        assertEquals(2, successes)
        assertFalse(prefs.contains("host_pin_failures") || prefs.contains("host_pin_locked_until"))

        // Set: a differing confirmation starts over.
        type(PinMode.Set, "1111")
        // The second Set entry acts as the confirmation; since it differs, the pending PIN is
        // dropped and the mismatch text is set.
        type(PinMode.Set, "2222")
        assertNull(pending.value)
        assertEquals("mismatch", message.value)
        // A confirmed PIN is stored with a new 16-byte salt in the same format.
        type(PinMode.Set, "4321")
        type(PinMode.Set, "4321")
        assertEquals(3, successes)
        val (salt, hash) = prefs.getString("host_pin_hash", null)!!.split(":")
        // The salt is written as 32 lowercase hex digits, and the hash covers that hex text, a
        // colon and the PIN.
        assertTrue(salt.matches(Regex("[0-9a-f]{32}")))
        assertEquals(sha("$salt:4321"), hash)
    }

    @Test fun tvUrlAndHeaders() {
        // Spaces around the model and differing letter case test both trimming and the
        // manufacturer prefix check.
        ShadowBuild.setManufacturer("Sony")
        ShadowBuild.setModel(" SONY Bravia ")
        Locale.setDefault(Locale("tr", "TR"))
        // Trimmed and upper-cased without the device locale (no dotted İ), overscan clamped to 0..5.
        assertEquals("https://tvportal.example/tr/tv/ABCI12?app=1&client=android-tv&overscan=5", TvHelper.buildTvUrl(" abci12 ", 9))
        Locale.setDefault(Locale("sv", "SE"))
        // A Swedish default locale gives the en path segment, where Turkish kept tr, and -2 is
        // clamped up to 0.
        assertEquals("https://tvportal.example/en/tv/demo?app=1&client=android-tv&overscan=0", TvHelper.buildUrl("tv/demo", -2))
        // The base URL has no trailing slash; the paths above are joined to it with one.
        assertEquals("https://tvportal.example", TvHelper.getBaseUrl())
        // The manufacturer is not repeated when the model starts with it (any case).
        assertEquals("SONY Bravia", TvHelper.getDeviceName())

        ShadowBuild.setManufacturer("AMAZON")
        ShadowBuild.setModel("AFTMM")
        // This exact manufacturer and model give the other device type, which also becomes the
        // X-Tv-Client header.
        assertEquals("fire-tv", TvHelper.getDeviceType())
        // X-Tv-Device joins manufacturer and model with a space when the model does not already
        // start with the manufacturer.
        assertEquals(mapOf("X-Tv-Client" to "fire-tv", "X-Tv-App-Version" to "1.0.0", "X-Tv-Device" to "AMAZON AFTMM"), TvHelper.getHeaders())
        // A manufacturer that only begins with the same letters falls back to android-tv, so the
        // whole name must match.
        ShadowBuild.setManufacturer("Amazonas")
        assertEquals("android-tv", TvHelper.getDeviceType())

        // A blank manufacturer and an empty model give the fallback name.
        ShadowBuild.setManufacturer(" ")
        ShadowBuild.setModel("")
        assertEquals("Android TV", TvHelper.getDeviceName())
        ShadowBuild.setModel("M".repeat(100))
        // Names longer than 80 characters are cut to the first 80.
        assertEquals("M".repeat(80), TvHelper.getDeviceName())
    }

    @Test fun keySequenceTiming() {
        SessionStore(Tv.context).prefs.edit().putString("screen_token", "AB12CD34").commit()
        val activity = Tv.launch().get()
        // Each code is a down and an up followed by 10 ms, which is why the waits below subtract
        // 10 to hit an exact gap.
        fun press(vararg codes: Int) = codes.forEach {
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, it))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, it))
            Tv.idle(10)
        }
        // Reads whether the sequence opened the menu, then clears the flag so that each check sees
        // only the presses since the last one.
        fun opened(): Boolean = activity.isMenuPressed().also { activity.menuPressed.value = false; Tv.idle() }
        val up = KeyEvent.KEYCODE_DPAD_UP
        val down = KeyEvent.KEYCODE_DPAD_DOWN
        val center = KeyEvent.KEYCODE_DPAD_CENTER

        // Enter counts as center; only the last five codes are compared.
        press(up, up, down, down, KeyEvent.KEYCODE_ENTER)
        assertTrue(opened())
        // Only the last five of these seven codes match up, up, down, down, center, so the two
        // leading codes are ignored.
        press(down, up, up, up, down, down, center)
        assertTrue(opened())
        // A gap of exactly 4000 ms still combines; 4001 ms starts over.
        press(up, up, down, down)
        // Together with the 10 ms after the last down, the gap before center is exactly 4000 ms.
        Tv.idle(4000 - 10)
        press(center)
        assertTrue(opened())
        press(up, up, down, down)
        // Here the gap is 4001 ms, so the four earlier presses no longer count and center alone
        // opens nothing.
        Tv.idle(4001 - 10)
        press(center)
        assertFalse(opened())
    }

    /** Answers every request on 127.0.0.1 with [reply]; keeps the last request line. */
    private class CannedServer : AutoCloseable {
        /**
         * Port 0 lets the system pick a free port; the socket is bound to loopback only.
         */
        private val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        /**
         * Volatile because the server thread reads reply and writes request while the test thread
         * does the reverse.
         */
        @Volatile var reply = ""
        @Volatile var request = ""
        val url = "http://127.0.0.1:" + socket.localPort

        init {
            // A daemon thread, so the accept loop cannot keep the JVM alive. runCatching absorbs
            // the exception accept throws once close() shuts the socket, and the loop then ends.
            thread(isDaemon = true) {
                while (!socket.isClosed) runCatching {
                    socket.accept().use { s ->
                        val input = s.getInputStream().bufferedReader()
                        // Reads header lines up to the blank line that ends them, or to the end of
                        // the stream.
                        val lines = generateSequence { input.readLine()?.takeIf { it.isNotEmpty() } }.toList()
                        // The body length comes from Content-Length, matched in any case; without
                        // that header there is no body to read before replying.
                        val length = lines.firstOrNull { it.startsWith("Content-Length:", true) }?.substringAfter(':')?.trim()?.toInt() ?: 0
                        input.read(CharArray(length))
                        // Keeps only the request line, such as the method and path, which the
                        // tests match by prefix.
                        request = lines.first()
                        s.getOutputStream().write(reply.toByteArray())
                    }
                }
            }
        }

        fun answer(status: Int, body: String, headers: String = "") {
            // Builds a complete raw response. Content-Length counts body bytes, Connection: close
            // ends each exchange, and any extra headers must end with their own CRLF, as the Date
            // header below does.
            reply = "HTTP/1.1 $status X\r\nContent-Type: application/json\r\nContent-Length: ${body.toByteArray().size}\r\n" +
                "Connection: close\r\n$headers\r\n$body"
        }

        override fun close() = socket.close()
    }

    @Test fun pollResultMapping() = CannedServer().use { server ->
        System.setProperty("guest360.server", server.url)
        val api = ApiClient()
        fun poll(body: String) = server.answer(200, body).let { runBlocking { PollPairCoroutine(api, "ABC123", "s3cr3t") } }

        // A claimed reply with a token and a render URL maps to PairClaimed carrying both, sent as
        // a GET with code and secret in the query.
        assertEquals(PairClaimed("AB12CD34", "https://r.example/x"), poll("""{"status":"claimed","screenToken":"AB12CD34","renderUrl":"https://r.example/x"}"""))
        assertTrue(server.request.startsWith("GET /api/tv/pair/status?code=ABC123&secret=s3cr3t "))
        // An empty screenToken falls back to the token field, a missing renderUrl gives null, and
        // paired counts like claimed.
        assertEquals(PairClaimed("ZZ99YY88", null), poll("""{"status":"paired","screenToken":"","token":"ZZ99YY88"}"""))
        // A blank token under a claimed status is treated as expired, not claimed.
        assertEquals(PairExpired, poll("""{"status":"claimed","screenToken":" "}"""))
        assertEquals(PairWaiting, poll("""{"status":"waiting"}"""))
        assertEquals(PairWaiting, poll("""{"status":"pending"}"""))
        // Any status other than the claimed and waiting ones, or no status at all, maps to
        // PairExpired.
        assertEquals(PairExpired, poll("""{"status":"gone"}"""))
        assertEquals(PairExpired, poll("{}"))
        server.answer(503, "{}")
        // A non-200 reply throws IOException instead of mapping to a result.
        assertThrows(IOException::class.java) { runBlocking { PollPairCoroutine(api, "ABC123", "s3cr3t") } }
        // Makes the use block, and so the test, return Unit rather than the thrown exception
        // assertThrows returns.
        Unit
    }

    @Test fun startPairLifetimeAndDefaults() = CannedServer().use { server ->
        System.setProperty("guest360.server", server.url + "/")
        val api = ApiClient()
        // Expiry is measured against this Date header; without it, the same expiry gives the 900 s
        // default, as the last lifetime case shows.
        val date = "Date: Sat, 01 Aug 2026 10:00:00 GMT\r\n"
        fun start(body: String, headers: String = date): PairSession {
            server.answer(200, body, headers)
            return runBlocking { StartPairCoroutine(api, "android-tv", "Sony TV", "1.0.0") }
        }

        // 10:10 minus the 10:00 Date gives 600 s, an interval of 1 is raised to 2, and with no
        // claimUrl one is built from the server URL and the code.
        val first = start("""{"code":"ABC123","pollSecret":"p1","expiresAt":"2026-08-01T10:10:00Z","pollIntervalSeconds":1}""")
        assertTrue(server.request.startsWith("POST /api/tv/pair/start "))
        assertEquals(listOf<Any>("ABC123", "p1", 600L, 2, server.url + "/pair?code=ABC123"),
            listOf(first.code, first.pollSecret, first.lifetimeSeconds, first.pollIntervalSeconds, first.claimUrl))

        // secret is accepted in place of pollSecret, a 10 s lifetime is raised to 30, an interval
        // of 99 is cut to 15, and a given claimUrl is kept as it is.
        val second = start("""{"code":"Q","secret":"s2","expiresAt":"2026-08-01T10:00:10Z","pollIntervalSeconds":99,"claimUrl":"https://c.example/q"}""")
        assertEquals(listOf<Any>("s2", 30L, 15, "https://c.example/q"), listOf(second.pollSecret, second.lifetimeSeconds, second.pollIntervalSeconds, second.claimUrl))
        // 13:00 at +01:00 is 12:00 UTC, 7200 s after the Date header, so the lifetime is capped at
        // 3600 s.
        assertEquals(3600L, start("""{"code":"Q","pollSecret":"p","expiresAt":"2026-08-01T13:00:00+01:00"}""").lifetimeSeconds)
        val noExpiry = start("""{"code":"Q","pollSecret":"p"}""")
        // With no expiresAt and no interval, the defaults are 900 s and 3 s.
        assertEquals(900L to 3, noExpiry.lifetimeSeconds to noExpiry.pollIntervalSeconds)
        assertEquals(900L, start("""{"code":"Q","pollSecret":"p","expiresAt":"2026-08-01T10:10:00Z"}""", headers = "").lifetimeSeconds)

        // An empty poll secret throws JSONException instead of yielding a session.
        assertThrows(JSONException::class.java) { start("""{"code":"Q","pollSecret":""}""") }
        server.answer(500, "{}")
        assertThrows(IOException::class.java) { runBlocking { StartPairCoroutine(api, "android-tv", "TV", "1.0.0") } }
        Unit
    }

    @Test fun isoDates() {
        // The expected values come from java.time, so each case is compared with a standard
        // parser.
        fun java(text: String) = OffsetDateTime.parse(text).toInstant().toEpochMilli()
        assertEquals(java("2026-08-01T10:15:00Z"), IsoDateParser.parseIsoMillis("2026-08-01T10:15:00Z"))
        // Surrounding spaces are trimmed and the offset is applied, so 12:15 at +02:00 is 10:15
        // UTC.
        assertEquals(java("2026-08-01T10:15:00.250Z"), IsoDateParser.parseIsoMillis(" 2026-08-01T12:15:00.250+02:00 "))
        // An offset without a colon also works: 04:45 at -05:30 is 10:15 UTC, and .123456 is cut
        // to 123 ms.
        assertEquals(java("2026-08-01T10:15:00.123Z"), IsoDateParser.parseIsoMillis("2026-08-01T04:45:00.123456-0530"))
        // .5 means 500 ms, and a time without seconds means :00.
        assertEquals(java("2026-08-01T10:15:00.500Z"), IsoDateParser.parseIsoMillis("2026-08-01T10:15:00.5Z"))
        assertEquals(java("2026-08-01T10:15:00Z"), IsoDateParser.parseIsoMillis("2026-08-01T10:15Z"))
        // Null for empty text, non-date text, a missing offset, month 13 and 30 February, so
        // impossible dates are rejected rather than rolled over.
        for (bad in listOf("", "soon", "2026-08-01T10:15:00", "2026-13-01T10:15:00Z", "2026-02-30T10:00:00Z")) {
            assertNull(bad, IsoDateParser.parseIsoMillis(bad))
        }
    }

    @Test fun errorClientDecisions() {
        val failed = mutableStateOf(false)
        val failures = mutableIntStateOf(0)
        val loaded = mutableStateOf(false)
        val renderGone = mutableIntStateOf(0)
        // The assertions below show what each action changes: a main-frame failure sets failed and
        // raises failures, a finished real page sets loaded and clears failed, and a lost renderer
        // raises renderGone.
        val client = ErrorAwareWebViewClient(SettingsActionHandler(failed, failures, 0), SettingsActionHandler(loaded, failed, 1), CounterIncrementAction(renderGone, 0))
        val view = WebView(Tv.context)
        val page = "https://tvportal.example/en/tv/AB12CD34?app=1"
        fun response(code: Int) = WebResourceResponse("text/html", "utf-8", code, "X", emptyMap(), null)

        // Main-frame error: blank page, one error per page, and the blank page does not count as loaded.
        client.onPageStarted(view, page, null)
        // Errors on subresources and a 404 on the main frame change nothing.
        client.onReceivedError(view, Tv.request(page, mainFrame = false), null)
        client.onReceivedHttpError(view, Tv.request(page, mainFrame = false), response(500))
        client.onReceivedHttpError(view, Tv.request(page), response(404))
        assertEquals(false to 0, failed.value to failures.intValue)
        // The main-frame error blanks the page and counts one failure; the 502 that follows on the
        // same page is not counted again.
        client.onReceivedError(view, Tv.request(page), null)
        client.onReceivedHttpError(view, Tv.request(page), response(502))
        assertEquals("about:blank", shadowOf(view).lastLoadedUrl)
        assertEquals(true to 1, failed.value to failures.intValue)
        client.onPageFinished(view, page)
        // Finishing the failed page and then about:blank must not mark the page loaded.
        client.onPageStarted(view, "about:blank", null)
        client.onPageFinished(view, "about:blank")
        assertEquals(false, loaded.value)
        // A real page that finishes counts as loaded and clears the failure.
        client.onPageStarted(view, page, null)
        client.onPageFinished(view, page)
        assertEquals(true to false, loaded.value to failed.value)
        // HTTP 5xx on the next page is an error again.
        client.onPageStarted(view, page, null)
        // A 5xx on the main frame counts as a failure, unlike the earlier 404.
        client.onReceivedHttpError(view, Tv.request(page), response(503))
        assertEquals(true to 2, failed.value to failures.intValue)

        // Only the page's own origin may be navigated to.
        assertFalse(client.shouldOverrideUrlLoading(view, Tv.request("https://TVPORTAL.example/de/tv/X")))
        // A different scheme, port or host, and a non-web scheme, are all blocked.
        for (other in listOf("http://tvportal.example/", "https://tvportal.example:8443/", "https://evil.example/", "intent://x")) {
            assertTrue(other, client.shouldOverrideUrlLoading(view, Tv.request(other)))
        }
        // Returning true tells the WebView the loss was handled, so the app process goes on; the
        // counter records one loss.
        assertTrue(client.onRenderProcessGone(view, null))
        assertEquals(1, renderGone.intValue)
    }
}
