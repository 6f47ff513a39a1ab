/*
 * Checks copied library code against the library it copies wherever that library is reachable, and
 * against fixed values where it isn't: host and IPv6 parsing, the request-body rule, text
 * defaults, a bit array, buffer line reading and option selection, hex helpers, the fling spline,
 * event-flow observers, child placement and an array map. Each test builds its own inputs and
 * shares no state. The suppression lets the test reach internal library members, and the mdpi
 * qualifier makes 1 dp equal 1 px for the placement numbers.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.collection.SimpleArrayMap
import androidx.compose.animation.AndroidFlingSpline
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.*
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.*
import app.bits.BitArray
import app.buffer.BufferKt
import app.buffer.HexCodec
import app.fling.FlingCalculator
import app.fling.FlingCurve
import app.flow.*
import app.layout.PlaceablePlacer
import app.layout.PlacementPolicy
import app.ui.parseIpv6Address
import app.ui.permitsRequestBody
import app.ui.toCanonicalHost
import flowcontrol.AbortFlowException
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.flowOf
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.internal.http.HttpMethod
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pro.guest360.tv.Tv
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef
import java.lang.reflect.Proxy
import java.net.InetAddress
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.buffer.Buffer as CopyBuffer

/** One short run per group of the library copies, checked against the library itself where it can be reached. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "mdpi")
class LibraryCopiesTest {
    @Test fun hostsAddressesBodiesAndTextDefaults() {
        // Bare IPv6 literals are bracketed so that they parse as a URL host, so
        // "2001:DB8:0:0:1:0:0:1" goes through OkHttp as "[2001:DB8:0:0:1:0:0:1]" and comes back as
        // "2001:db8::1:0:0:1"; a URL that fails to parse gives null.
        fun okHost(host: String) = "http://${if (':' in host && !host.startsWith("[")) "[$host]" else host}/".toHttpUrlOrNull()?.host
        val hosts = listOf("[::1]" to "::1", "2001:DB8:0:0:1:0:0:1" to "2001:db8::1:0:0:1", "0:0:0:0:0:0:0:0" to "::",
            "[::ffff:1.2.3.4]" to "1.2.3.4", "BÜCHER.example" to "xn--bcher-kva.example", "a b" to null, "[1::2::3]" to null)
        // Each expected host is checked against both the copy and OkHttp, so the table itself is
        // confirmed by the library.
        for ((host, canonical) in hosts) {
            assertEquals(host, canonical, toCanonicalHost(host))
            assertEquals(host, okHost(host), canonical)
        }
        for (text in listOf("[1::2]", "[2001:db8::ff00:42:8329]", "[::ffff:10.0.0.1]")) {
            // The bounds 1 and length - 1 skip the brackets, and each result is compared with what
            // InetAddress gives for the same text.
            assertEquals(text, InetAddress.getByName(text), parseIpv6Address(1, text.length - 1, text))
        }
        // Nine groups, a five-digit group, a leading zero in the embedded IPv4 part, and too few
        // groups without "::" must each give null.
        for (bad in listOf("1:2:3:4:5:6:7:8:9", "12345::", "::01.2.3.4", "1:2")) assertNull(bad, parseIpv6Address(0, bad.length, bad))
        for (method in listOf("GET", "HEAD", "POST", "get", "PROPFIND")) assertEquals(method, HttpMethod.permitsRequestBody(method), permitsRequestBody(method))

        val style = TextStyle(color = Color.Red, letterSpacing = 2.sp, textDirection = TextDirection.Content)
        for ((input, direction) in listOf(TextStyle() to LayoutDirection.Rtl, style to LayoutDirection.Ltr)) {
            // The default style is resolved with Rtl and a partly set style with Ltr, compared
            // with the library's internal resolveDefaults.
            assertEquals(androidx.compose.ui.text.resolveDefaults(input, direction), app.ui.resolveDefaults(input, direction))
        }
    }

    @Test fun bitArray() {
        val bits = BitArray()
        // 5 in 3 bits writes 1, 0, 1, and the extra true bit makes 1011, which fits in one byte.
        bits.appendBits(5, 3)
        bits.appendBit(true)
        // The string puts a space before each byte, with X for a set bit and . for a clear one.
        assertEquals(" X.XX", bits.toString())
        assertEquals(1, bits.sizeInBytes)
        bits.appendBits(-1, 32)
        assertEquals(" X.XXXXXX XXXXXXXX XXXXXXXX XXXXXXXX XXXX", bits.toString())
        // The 32 set bits bring the total to 36 bits, which round up to 5 bytes.
        assertEquals(36 to 5, bits.size to bits.sizeInBytes)
        assertThrows(IllegalArgumentException::class.java) { bits.appendBits(0, 33) }
    }

    @Test fun bufferLinesSelectAndHex() {
        // The buffer holds 7 bytes.
        val lines = CopyBuffer().write("ab\r\ncd\n".toByteArray())
        // The first argument is the position of the '\n': at 3 the call returns "ab" without the
        // "\r\n" and consumes 4 bytes, leaving 3.
        assertEquals(okio.Buffer().writeUtf8("ab\r\ncd\n").readUtf8Line(), BufferKt.readUtf8Line(3, lines))
        assertEquals(3L, lines.size)
        // In the remaining "cd\n" the newline sits at 2, so the call reads "cd" and empties the
        // buffer.
        assertEquals("cd", BufferKt.readUtf8Line(2, lines))
        assertEquals(0L, lines.size)

        val words = arrayOf("GET".encodeUtf8(), "POST".encodeUtf8(), "PUT".encodeUtf8())
        val options = io.Options.of(*words)
        for (text in listOf("POST /x", "PUTS", "GE", "HEAD")) {
            val expected = okio.Buffer().writeUtf8(text).select(okio.Options.of(*words))
            // Input longer than an option, input that extends an option, a bare prefix, and input
            // matching nothing are each compared with okio's select.
            assertEquals(text, expected, BufferKt.select(CopyBuffer().write(text.toByteArray()), options, false))
        }
        // An option split across two segments, and input that ends inside an option.
        val split = CopyBuffer().write(ByteArray(8190) + "POST /x".toByteArray())
        // After the skip, "POST /x" starts 2 bytes before the end of an 8192-byte segment, so "PO"
        // lies in one segment and "ST /x" in the next.
        split.skip(8190)
        assertEquals(1, BufferKt.select(split, options, false))
        // With true as the last argument, input that ends partway through an option gives -2.
        assertEquals(-2, BufferKt.select(CopyBuffer().write("PO".toByteArray()), options, true))

        // Letter digits are read without regard to case, so 'c' and 'C' both give 12.
        assertEquals(listOf(12, 12, 7), listOf('c', 'C', '7').map { HexCodec.hexDigitValue(it) })
        assertThrows(IllegalArgumentException::class.java) { HexCodec.hexDigitValue('g') }
        val segmented = io.SegmentedByteString.of(okio.Buffer().write(ByteArray(8192 * 2 + 100)).snapshot())
        // 16484 bytes make segments of 8192, 8192 and 100 bytes, so positions 0 and 8191 map to
        // segment 0, 8192 to 1, and 16384 and the last byte, 16483, to 2.
        assertEquals(listOf(0, 0, 1, 2, 2), listOf(0, 8191, 8192, 16384, 16483).map { HexCodec.binarySearch(segmented, it) })
    }

    @Test fun flingSpline() {
        // Both calculators use friction 0.015 at density 1; distance is compared within 1e-3 and
        // duration exactly.
        val info = FlingCalculator(0.015f, object : Density by Density(1f) {}).fling(1000f)
        val real = androidx.compose.animation.FlingCalculator(0.015f, Density(1f)).flingInfo(1000f)
        assertEquals(real.distance, info.distance, 1e-3f)
        assertEquals(real.duration, info.duration)
        // The times cover the start, points inside the curve, its end, and 2, past the end.
        for (time in listOf(0f, 0.255f, 0.5f, 0.999f, 1f, 2f)) {
            val mine = FlingCurve.interpolate(time)
            val spline = AndroidFlingSpline.flingPosition(time)
            assertEquals(spline.distanceCoefficient, mine.distanceCoefficient, 1e-4f)
            assertEquals(spline.velocityCoefficient, mine.velocityCoefficient, 1e-3f)
        }
    }

    // A proxy over the state interface that keeps the value in a snapshot state.
    private fun stateRef(): MutableState<Any?> {
        val box = mutableStateOf<Any?>(null)
        // Every call returns the stored value, and setValue first replaces it with its argument,
        // so reads of the state see what was last set.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MutableState::class.java)) { _, method, args ->
            if (method.name == "setValue") box.value = args[0]
            box.value
        } as MutableState<Any?>
    }

    @Test fun interactionFlows() = runBlocking {
        val channel = EventChannel()
        val pressed = stateRef()
        val closed = stateRef()
        // The Unconfined dispatcher runs each observer up to its first suspension at once, so both
        // are listening before the first send.
        val jobs = listOf(
            launch(Dispatchers.Unconfined) { KeyPressObserver(channel, pressed).run() },
            launch(Dispatchers.Unconfined) { KeyReleaseObserver(channel, closed).run() },
        )
        suspend fun send(event: Event): List<Any?> {
            // The call returns at once if emit doesn't suspend; otherwise the adapter resumes this
            // coroutine with the same context and result.
            suspendCoroutineUninterceptedOrReturn<Any?> { c ->
                channel.emit(event, object : z1.c_2 {
                    override val context get() = c.context
                    override fun resumeWith(result: Result<Any?>) = c.resumeWith(result)
                })
            }
            // The yield lets the observers handle the event before the two states are read.
            yield()
            return listOf(pressed.value, closed.value)
        }
        val press = ErrorEvent()
        val close = ClosedEvent()
        assertEquals(listOf(true, false), send(press))
        assertEquals(listOf(true, false), send(AwaitingEvent()))
        assertEquals(listOf(true, true), send(close))
        // Wrapped events undo the earlier ones: a held press clears pressed, and a wrapped close
        // then clears closed.
        assertEquals(listOf(false, true), send(EventHolder(press)))
        assertEquals(listOf(false, false), send(WrappedEvent(close)))
        // The observers are cancelled so that runBlocking can return.
        jobs.forEach { it.cancel() }

        // The predicate form stops at the first match and keeps it.
        val found = ObjectRef<Any?>()
        assertThrows(AbortFlowException::class.java) {
            // The collector aborts the flow at the first element above 2, which leaves 3 in found.
            runBlocking { flowOf(1, 2, 3, 4).collect(KeySequenceCollector({ it: Any? -> (it as Int) > 2 }, found)) }
        }
        assertEquals(3, found.element)
    }

    @Test fun placeablePlacerCentersChildren() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val at = arrayOfNulls<IntOffset>(2)
        activity.setContent {
            Layout(content = {
                Box(Modifier.size(20.dp).onPlaced { at[0] = it.positionInParent().round() })
                Box(Modifier.size(40.dp, 10.dp).onPlaced { at[1] = it.positionInParent().round() })
            }, modifier = Modifier.size(100.dp, 50.dp)) { measurables, constraints ->
                val placeables = measurables.map { it.measure(Constraints()) }.toTypedArray()
                val width = IntRef().apply { element = constraints.maxWidth }
                val height = IntRef().apply { element = constraints.maxHeight }
                // Under the 100 x 50 parent, the 20 x 20 child is centred at ((100 - 20) / 2, (50
                // - 20) / 2) = (40, 15), and the 40 x 10 child at (30, 20).
                layout(width.element, height.element, placementBlock = PlaceablePlacer(placeables, measurables,
                    measure.MeasureScope.wrap(this), width, height, PlacementPolicy(Alignment.Center)))
            }
        }
        // Idling runs composition and layout so that onPlaced records the positions.
        Tv.idle(100)
        assertEquals(listOf(IntOffset(40, 15), IntOffset(30, 20)), at.toList())
    }

    @Test fun arrayMapLookups() {
        val real = SimpleArrayMap<String?, Int>().apply { put("c", 3); put("Aa", 1); put("BB", 2) }
        // The hashes are sorted and keys and values alternate in one array, as SimpleArrayMap
        // keeps them; "c" hashes to 99, and "Aa" and "BB" both hash to 2112.
        val copy = o0.SimpleArrayMap().apply { hashes = intArrayOf(99, 2112, 2112); array = arrayOf("c", 3, "Aa", 1, "BB", 2); size = 3 }
        // "Aa", "BB" and "C#" share hash 2112.
        for (key in listOf("c", "Aa", "BB", "C#", "x")) assertEquals(key, real.indexOfKey(key), copy.indexOf(key.hashCode(), key))
        assertEquals(real.indexOfKey(null), copy.indexOfNull())
        assertEquals(real.toString(), copy.toString())
        // Equality holds against a Map with the same entries and fails when a single value
        // differs.
        assertTrue(copy == mapOf("c" to 3, "Aa" to 1, "BB" to 2))
        assertFalse(copy == mapOf("c" to 3, "Aa" to 1, "BB" to 9))
        assertEquals(mapOf("c" to 3, "Aa" to 1, "BB" to 2).hashCode(), copy.hashCode())
    }
}
