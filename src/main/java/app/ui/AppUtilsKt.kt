/*
 * Gathers helpers used across the app: host-name canonicalization and IPv6 parsing, TLS handshake
 * capture, socket sources and sinks, string request bodies, emoji-font lookup and tracing
 * wrappers, plus Compose internals for semantics, layout and pointer input. The settings UI starts
 * at showSettingsScreen, which keeps a Screen state and shows one dialog per screen through
 * showPinDialog, showInfoItems or showHostDialog. Each of those dialogs passes through
 * showDismissableContent and hostComposeView, which host the content in a DialogWrapper window
 * laid out by showBoxContent. The top-level traceTagApp and isTagEnabledMethod cache the
 * reflective lookup done by isTraceEnabled. toCanonicalHost depends on parseIpv6Address, and
 * rememberSaveable calls checkRadix before it builds its key.
 */
@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package app.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.os.Trace
import android.provider.Settings
import android.util.Log

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import composesaveable.SaveableHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LookaheadDelegate
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.isVisible
import androidx.compose.ui.res.stringResource
import composescroll.ScrollCaptureCandidate
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale as TextLocale
import androidx.compose.ui.text.intl.LocaleList as TextLocaleList
import composetext.platformLocaleDelegate
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastAny
import androidx.compose.ui.window.DialogProperties
import composewindow.DialogWrapper
import androidx.core.provider.FontRequest
import androidx.core.util.Preconditions
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Text

import app.device.DeviceInfo
import app.pairing.SessionStore
import app.theme.AppColors
import app.ui.settings.AutoLaunchToggleAction
import app.ui.settings.ButtonLabel
import app.pairing.ui.ButtonStyle
import app.ui.settings.DialogFrame
import app.ui.settings.HostDialogContent
import app.ui.settings.HostPinWaiterFn
import app.ui.settings.InfoItemsContent
import app.ui.settings.InfoRowContent
import app.ui.settings.OpenSettingsAction
import app.ui.settings.OverlayPermissionAction
import app.ui.settings.OverscanAction
import app.pairing.ui.PinMode
import app.ui.settings.Screen
import app.pairing.ui.ScreenSwitchAction
import app.pairing.ui.SetHostAction
import app.ui.settings.SetPinAction

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.IDN
import java.net.InetAddress
import java.net.Socket
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.security.cert.Certificate
import java.text.DateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.UUID

import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

import kotlin.coroutines.createCoroutine
import kotlin.coroutines.resume

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.TlsVersion
import okhttp3.internal.checkOffsetAndCount
import okhttp3.internal.parseHexDigit

import okio.Buffer
import okio.BufferedSink
import okiojvm.InputStreamSource
import okiojvm.OutputStreamSink
import okio.Sink
import okiojvm.SocketAsyncTimeout
import okio.Source
import pro.guest360.tv.R

/**
 * Cached value of Trace.TRACE_TAG_APP, read by reflection in isTraceEnabled; it stays 0 until the
 * first call below API 29 fills it.
 */
var traceTagApp: Long = 0L
/**
 * Reflective handle to Trace.isTagEnabled; while it is null, isTraceEnabled repeats the lookup on
 * every call.
 */
var isTagEnabledMethod: Method? = null

/**
 * Compares two chars, optionally ignoring case; with ignoreCase it accepts a match of either the
 * upper-case forms or the lower case of those upper-case forms.
 */
fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
    if (first == second) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    val upperFirst = Character.toUpperCase(first)
    val upperSecond = Character.toUpperCase(second)
    // The second test catches pairs whose upper-case forms differ but which agree after lowering,
    // so letters with uneven case mappings still match.
    return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
}

fun valuesEqual(first: Int, second: Int): Boolean {
    return first == second
}

/**
 * Builds the error text for a value the saveable registry cannot store; the value's toString opens
 * the message.
 */
fun cannotBeSavedMessage(value: Any): String {
    return value.toString() +
        " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
}

/**
 * Turns a completed SSLSession into an OkHttp Handshake holding the TLS version, the cipher suite
 * and both certificate chains. A session that reports the null cipher suite or the protocol NONE
 * has no negotiated parameters, so it throws IOException instead of producing a record.
 */
@Throws(IOException::class)
fun handshakeOf(session: SSLSession): Handshake {
    // checkNotNull throws IllegalStateException, not IOException, when the session reports no
    // cipher suite at all.
    val cipherSuiteString = checkNotNull(session.cipherSuite) { "cipherSuite == null" }
    if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteString == "SSL_NULL_WITH_NULL_NULL") {
        throw IOException("cipherSuite == $cipherSuiteString")
    }
    val cipherSuite = CipherSuite.forJavaName(cipherSuiteString)
    val tlsVersionString = checkNotNull(session.protocol) { "tlsVersion == null" }
    if ("NONE" == tlsVersionString) {
        throw IOException("tlsVersion == NONE")
    }
    val tlsVersion = TlsVersion.forJavaName(tlsVersionString)
    // getPeerCertificates throws SSLPeerUnverifiedException when the peer was not authenticated;
    // that case gives an empty peer list, as a null array does, instead of failing.
    val peerCertificates: List<Certificate> = try {
        val certificates: Array<Certificate>? = session.peerCertificates
        if (certificates != null) listOf(*certificates) else emptyList()
    } catch (e: SSLPeerUnverifiedException) {
        emptyList()
    }
    // Local certificates are null when this side sent none; the return statement maps that to an
    // empty list.
    val localCertificates: Array<Certificate>? = session.localCertificates
    return Handshake.get(
        tlsVersion,
        cipherSuite,
        peerCertificates,
        if (localCertificates != null) listOf(*localCertificates) else emptyList()
    )
}

// Searches the node chain for the first semantics node that merges its descendants.
internal fun outerMergingSemantics(layoutNode: LayoutNode): SemanticsModifierNode? {
    // Walks the modifier node chain from head to tail and descends into delegating nodes. It stops
    // at the first SemanticsModifierNode whose shouldMergeDescendantSemantics is true, and returns
    // null when there is none.
    var found: Modifier.Node? = null
    // The head is assumed non-null; the !! on the next test throws otherwise.
    var node: Modifier.Node? = layoutNode.nodes.head
    // 8 is the semantics node-kind bit
    if ((node!!.aggregateChildKindSet and 8) != 0) {
        // The outer loop visits chain nodes in order, and the aggregate child mask lets it stop
        // once no later node carries the semantics bit.
        search@ while (node != null) {
            if ((node.kindSet and 8) != 0) {
                var current: Modifier.Node? = node
                // Pending delegates are stacked only when a delegating node has more than one
                // semantics delegate; with exactly one, the walk moves to it without allocating.
                var stack: MutableVector<Modifier.Node>? = null
                while (current != null) {
                    if (current is SemanticsModifierNode) {
                        // A semantics node that does not merge is passed over, and the search goes
                        // on with whatever is left on the stack.
                        if (current.shouldMergeDescendantSemantics) {
                            found = current
                            break@search
                        }
                    } else if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                        // Scans the delegate list: the first semantics delegate becomes current;
                        // once a second appears, current and every later semantics delegate are
                        // pushed onto the stack instead.
                        var delegate = current.delegate
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and 8) != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = mutableVectorOf()
                                    }
                                    if (current != null) {
                                        stack.add(current)
                                        current = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        // With a single delegate, current already points at it, so the loop
                        // re-examines it without popping.
                        if (count == 1) {
                            continue
                        }
                    }
                    // Pops the most recently pushed node, so delegates are visited last-in
                    // first-out; an empty stack ends the search inside this chain node.
                    current = if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
                }
            }
            // Neither this node nor any node after it has the semantics bit, so the rest of the
            // chain is skipped.
            if ((node.aggregateChildKindSet and 8) == 0) {
                break
            }
            node = node.child
        }
    }
    return found as SemanticsModifierNode?
}

/**
 * Climbs from the delegate's layout node to each parent's lookahead root until it reaches a node
 * whose parent has none, then returns the lookahead delegate of that node's outer coordinator.
 * Example: for node A whose parent's lookahead root is B, where B's parent has no lookahead root,
 * the result is B's delegate. The final !! throws if that coordinator has no lookahead delegate.
 */
internal fun rootLookaheadDelegate(delegate: LookaheadDelegate): LookaheadDelegate {
    var root = delegate.coordinator.layoutNode
    while (root.parent?.lookaheadRoot != null) {
        root = root.parent!!.lookaheadRoot!!
    }
    return root.outerCoordinator.lookaheadDelegate!!
}

/**
 * Asks the layout node that owns this modifier node for a new measure pass; the node has to be
 * attached for requireLayoutNode to find its owner.
 */
internal fun invalidateMeasurement(node: LayoutModifierNode) {
    node.requireLayoutNode().invalidateMeasurements()
}

/**
 * Same as invalidateMeasurement, but marks the owner's semantics as stale instead of its
 * measurements.
 */
internal fun invalidateSemantics(node: SemanticsModifierNode) {
    node.requireLayoutNode().invalidateSemantics()
}

/**
 * Matches only an AssertionError that has a cause and whose message mentions a failed getsockname;
 * a null message gives false.
 */
fun isAndroidGetsocknameError(e: AssertionError): Boolean {
    return e.cause != null && e.message?.contains("getsockname failed") == true
}

/**
 * From API 29 on, asks Trace.isEnabled directly. Below that, it calls the hidden
 * Trace.isTagEnabled with the app trace tag; both are looked up by reflection once and cached in
 * the top-level fields.
 */
fun isTraceEnabled(): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        return Trace.isEnabled()
    }
    return try {
        // Only a non-null method reference marks the cache as filled, so a failed lookup is tried
        // again on the next call.
        if (isTagEnabledMethod == null) {
            traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
        }
        isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
    } catch (e: Exception) {
        // An exception thrown inside isTagEnabled is rethrown, unwrapped when it is a
        // RuntimeException and wrapped otherwise; only lookup and access failures are logged and
        // answered with false.
        if (e is InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            throw RuntimeException(cause)
        }
        Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
        false
    }
}

// True when neither of the two packed floats has all exponent bits set.
fun isFinite(packed: Long): Boolean {
    // Masks each half down to its eight exponent bits and XORs with the all-ones pattern, so a
    // half becomes zero exactly when its exponent is all ones, meaning infinity or NaN.
    val exponents = (packed and 0x7f8000007f800000L) xor 0x7f8000007f800000L
    // Zero-lane test: subtracting one from each 32-bit lane sets the lane's top bit only when the
    // lane was zero, and the inverted operand drops lanes whose top bit was already set. Example:
    // packFloats(1f, Float.POSITIVE_INFINITY) leaves a zero low lane, so the AND is nonzero and
    // the result is false.
    return (exponents.inv() and (exponents - 0x100000001L) and 0x8000000080000000uL.toLong()) == 0L
}

/**
 * A UTF-8 continuation byte is 0x80..0xBF, which as a signed Byte is -128..-65, so any value above
 * -65 starts a character. Example: 0xC3 is -61, a boundary; 0xA9 is -87, not a boundary.
 */
fun isCharBoundary(value: Byte): Boolean {
    return value > -65
}

// True when both packed floats are NaN.
fun isUnspecified(packed: Long): Boolean {
    // Clears both sign bits and compares against two copies of the canonical quiet NaN pattern, so
    // a half matches only when it holds exactly that bit pattern.
    return (packed and 0x7fffffff7fffffffL) == 0x7fc000007fc00000L
}

/**
 * Accepts characters that Java treats as whitespace or as Unicode space separators; the second
 * test adds the no-break spaces that isWhitespace excludes.
 */
fun isWhitespace(c: Char): Boolean {
    return Character.isWhitespace(c) || Character.isSpaceChar(c)
}

/**
 * Maps the whole content behind a content URI into memory, read-only. A null descriptor or any
 * IOException gives null. The descriptor and the stream are closed on return, and the mapping
 * stays usable after the channel closes.
 */
fun mmap(context: Context, uri: Uri): MappedByteBuffer? {
    val contentResolver = context.contentResolver
    try {
        contentResolver.openFileDescriptor(uri, "r", null).use { descriptor ->
            if (descriptor == null) {
                return null
            }
            FileInputStream(descriptor.fileDescriptor).use { stream ->
                val channel = stream.channel
                // The channel size at this moment fixes the mapped range, from byte 0 to size.
                val size = channel.size()
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
            }
        }
    } catch (e: IOException) {
        return null
    }
}

/**
 * Only GET and HEAD count as bodiless, and the match is case-sensitive, so "get" is treated as
 * permitting a body.
 */
fun permitsRequestBody(method: String): Boolean {
    return !(method == "GET" || method == "HEAD")
}

/**
 * Keeps a value across recomposition and saved-state restore, keyed by the call site's composite
 * key hash written in base 36.
 */
@Composable
fun <T : Any> rememberSaveable(
    vararg inputs: Any?,
    saver: Saver<T, out Any> = autoSaver(),
    init: () -> T,
): T {
    val compositeKey = currentCompositeKeyHash
    // 36 lies inside the accepted range, so this check passes before Integer.toString uses that
    // radix.
    checkRadix(36)
    val finalKey = Integer.toString(compositeKey, 36)
    // The cast widens the saver's saved type so restore and update can be called with Any.
    @Suppress("UNCHECKED_CAST")
    saver as Saver<T, Any>
    val registry = LocalSaveableStateRegistry.current
    // Built once per call site: restores a saved value under the key if the registry has one,
    // otherwise runs init, and records the inputs in use.
    val holder = remember {
        val restored = registry?.consumeRestored(finalKey)?.let { saver.restore(it) }
        val finalValue = restored ?: init()
        SaveableHolder(saver, registry, finalKey, finalValue, inputs)
    }
    // When the inputs differ from the holder's, init runs again for this composition; the side
    // effect then hands the new value and inputs to the holder so later compositions can match
    // them.
    val value = (if (Arrays.equals(inputs, holder.inputs)) holder.value else null) ?: init()
    // Runs only after the composition is applied, so the holder is updated only with values from
    // committed compositions.
    SideEffect {
        holder.update(saver, registry, finalKey, value, inputs)
    }
    return value
}

/**
 * Returns a copy of the style in which every unspecified span and paragraph attribute has a
 * concrete default, for example black text, 14 sp, normal weight and start alignment.
 */
internal fun resolveDefaults(style: TextStyle, direction: LayoutDirection): TextStyle {
    val spanStyle = style.spanStyle
    val foregroundStyle = spanStyle.textForegroundStyle
    val fontSize = spanStyle.fontSize
    var letterSpacing = spanStyle.letterSpacing
    // Unspecified letter spacing becomes 0 sp.
    if (letterSpacing.isUnspecified) {
        letterSpacing = 0.sp
    }
    var localeList = spanStyle.localeList
    // Without a locale list, the platform default list is converted and the result is cached in
    // the shared delegate; the cache is rebuilt only when the platform returns a different
    // LocaleList instance, compared by identity.
    if (localeList == null) {
        val delegate = platformLocaleDelegate
        val platformLocaleList = android.os.LocaleList.getDefault()
        // The lock keeps reading, comparing and storing the two cached fields as one step across
        // threads.
        synchronized(delegate.lock) {
            localeList = delegate.lastLocaleList
            if (localeList == null || platformLocaleList !== delegate.lastPlatformLocaleList) {
                val size = platformLocaleList.size()
                val locales = ArrayList<TextLocale>(size)
                for (index in 0 until size) {
                    val locale: Locale = platformLocaleList.get(index)
                    locales.add(TextLocale(locale))
                }
                localeList = TextLocaleList(locales)
                delegate.lastPlatformLocaleList = platformLocaleList
                delegate.lastLocaleList = localeList
            }
        }
    }
    val background = spanStyle.background
    // Among the defaults: a null baseline shift becomes a zero multiplier, an unspecified
    // background becomes transparent and a missing draw style becomes Fill.
    val resolvedSpanStyle = SpanStyle(
        textForegroundStyle = if (foregroundStyle == TextForegroundStyle.Unspecified) {
            TextForegroundStyle.from(Color.Black)
        } else {
            foregroundStyle
        },
        fontSize = if (fontSize.isUnspecified) 14.sp else fontSize,
        fontWeight = spanStyle.fontWeight ?: FontWeight.Normal,
        fontStyle = spanStyle.fontStyle ?: FontStyle.Normal,
        fontSynthesis = spanStyle.fontSynthesis ?: FontSynthesis.All,
        fontFamily = spanStyle.fontFamily ?: FontFamily.Default,
        fontFeatureSettings = spanStyle.fontFeatureSettings ?: "",
        letterSpacing = letterSpacing,
        baselineShift = BaselineShift(spanStyle.baselineShift?.multiplier ?: 0.0f),
        textGeometricTransform = spanStyle.textGeometricTransform ?: TextGeometricTransform.None,
        localeList = localeList,
        background = if (background == Color.Unspecified) Color.Transparent else background,
        textDecoration = spanStyle.textDecoration ?: TextDecoration.None,
        shadow = spanStyle.shadow ?: Shadow.None,
        drawStyle = spanStyle.drawStyle ?: Fill,
    )
    val paragraphStyle = style.paragraphStyle
    val textAlign = if (paragraphStyle.textAlign == TextAlign.Unspecified) TextAlign.Start else paragraphStyle.textAlign
    // Content is narrowed to the content-with-fallback variant that matches the layout direction,
    // and Unspecified takes the layout direction outright; explicit directions pass through.
    // Example: Unspecified under Rtl becomes TextDirection.Rtl.
    val textDirection = when (paragraphStyle.textDirection) {
        TextDirection.Content -> when (direction) {
            LayoutDirection.Ltr -> TextDirection.ContentOrLtr
            LayoutDirection.Rtl -> TextDirection.ContentOrRtl
        }
        TextDirection.Unspecified -> when (direction) {
            LayoutDirection.Ltr -> TextDirection.Ltr
            LayoutDirection.Rtl -> TextDirection.Rtl
        }
        else -> paragraphStyle.textDirection
    }
    val lineHeight = paragraphStyle.lineHeight
    // Platform style and line-height style have no default here and pass through as they are,
    // possibly null.
    val resolvedParagraphStyle = ParagraphStyle(
        textAlign = textAlign,
        textDirection = textDirection,
        lineHeight = if (lineHeight.isUnspecified) TextUnit.Unspecified else lineHeight,
        textIndent = paragraphStyle.textIndent ?: TextIndent.None,
        platformStyle = paragraphStyle.platformStyle,
        lineHeightStyle = paragraphStyle.lineHeightStyle,
        lineBreak = if (paragraphStyle.lineBreak == LineBreak.Unspecified) LineBreak.Simple else paragraphStyle.lineBreak,
        hyphens = if (paragraphStyle.hyphens == Hyphens.Unspecified) Hyphens.None else paragraphStyle.hyphens,
        textMotion = paragraphStyle.textMotion ?: TextMotion.Static,
    )
    return TextStyle(resolvedSpanStyle, resolvedParagraphStyle, style.platformStyle)
}

/**
 * Math.round rounds half up and clamps out-of-range values to the Int limits; only NaN, which it
 * would turn into 0, is rejected. Example: 2.5f gives 3 and -2.5f gives -2.
 */
fun roundToIntOrThrow(value: Float): Int {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(value)
}

/**
 * Wraps the socket's output stream in an Okio sink; the same timeout object gives that sink its
 * timeout and then wraps it, and the wrapper is what is returned.
 */
@Throws(IOException::class)
fun sink(socket: Socket): Sink {
    val timeout = SocketAsyncTimeout(socket)
    val sink = OutputStreamSink(socket.getOutputStream(), timeout)
    return timeout.sink(sink)
}

/**
 * Input-side twin of sink: the socket's input stream becomes a source wrapped by a timeout object
 * built for the same socket.
 */
@Throws(IOException::class)
fun source(socket: Socket): Source {
    val timeout = SocketAsyncTimeout(socket)
    val source = InputStreamSource(socket.getInputStream(), timeout)
    return timeout.source(source)
}

/**
 * Normalizes a host: IP literals become a canonical address string and names become lowercase
 * ASCII; null means the input is not a valid host.
 */
fun toCanonicalHost(host: String): String? {
    // Any colon marks an IPv6 literal, bracketed or bare; brackets are stripped before parsing.
    if (host.contains(":")) {
        val inetAddress = (
            if (host.startsWith("[") && host.endsWith("]")) {
                parseIpv6Address(1, host.length - 1, host)
            } else {
                parseIpv6Address(0, host.length, host)
            }
            ) ?: return null
        val address = inetAddress.address
        if (address.size == 16) {
            // Find the longest run of zero groups; it is collapsed to "::".
            var longestRunOffset = -1
            var longestRunLength = 0
            var i = 0
            // Measures the run of zero groups starting at each group boundary; only runs of at
            // least two groups (four bytes) qualify, and the first of equal length wins. Example:
            // 2001:db8:0:0:1:0:0:1 has two runs of four bytes, so the one at byte offset 4 is
            // collapsed.
            while (i < address.size) {
                val currentRunOffset = i
                while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                    i += 2
                }
                val currentRunLength = i - currentRunOffset
                if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                    longestRunOffset = currentRunOffset
                    longestRunLength = currentRunLength
                }
                // Steps past the group that ended the run, or past a nonzero group when the run
                // was empty.
                i += 2
            }
            val result = Buffer()
            i = 0
            // Writes groups as hex without leading zeros, separated by colons, and replaces the
            // chosen run with one extra colon.
            while (i < address.size) {
                if (i == longestRunOffset) {
                    result.writeByte(':'.code)
                    i += longestRunLength
                    // A run that reaches the end needs a second colon, giving 1:: instead of 1:. A
                    // run at offset 0 writes its own leading colon, and the next group's separator
                    // supplies the second one, giving ::1.
                    if (i == 16) {
                        result.writeByte(':'.code)
                    }
                } else {
                    if (i > 0) {
                        result.writeByte(':'.code)
                    }
                    val group = ((address[i].toInt() and 0xff) shl 8) or (address[i + 1].toInt() and 0xff)
                    result.writeHexadecimalUnsignedLong(group.toLong())
                    i += 2
                }
            }
            return result.readUtf8()
        }
        if (address.size != 4) {
            throw AssertionError("Invalid IPv6 address: '$host'")
        }
        return inetAddress.hostAddress
    }
    // Names go through IDN ASCII conversion and are then lowercased with a fixed locale, so the
    // result does not depend on the device language.
    try {
        val result = IDN.toASCII(host).lowercase(Locale.US)
        if (result.isEmpty()) {
            return null
        }
        // Rejects control characters, DEL, anything above ASCII, and characters with URL meaning
        // such as space, '#', '%', '/', ':', '?', '@', brackets and backslash.
        for (c in result) {
            if (c.code <= 31 || c.code >= 127 || " #%/:?@[\\]".indexOf(c) != -1) {
                return null
            }
        }
        return result
    } catch (e: IllegalArgumentException) {
        return null
    }
}

/**
 * Walks the semantics tree below fromNode depth-first and reports each visible, enabled node with
 * non-empty window bounds that can scroll vertically by offset. It then recurses into that
 * candidate with the depth raised by one. Nodes that are not candidates are searched through for
 * candidates among their children.
 */
internal fun visitScrollCaptureCandidates(
    fromNode: SemanticsNode,
    depth: Int,
    onCandidate: (ScrollCaptureCandidate) -> Unit,
) {
    val stack = mutableVectorOf<SemanticsNode>()
    var children = fromNode.getChildren(includeReplacedSemantics = false, includeFakeNodes = false)
    while (true) {
        // New children go on top of what is left of the stack, so a subtree is finished before its
        // remaining siblings are popped.
        stack.addAll(stack.size, children)
        var descended = false
        while (stack.isNotEmpty()) {
            val node = stack.removeAt(stack.size - 1)
            // Invisible and disabled nodes are dropped together with their whole subtree.
            if (!node.isVisible) {
                continue
            }
            val config = node.unmergedConfig
            if (config.contains(SemanticsProperties.Disabled)) {
                continue
            }
            // Every semantics node here is expected to have a coordinator for its bounds; a
            // missing one throws.
            val coordinator = node.findCoordinatorToGetBounds()
                ?: throw IllegalStateException("Expected semantics node to have a coordinator.")
            val bounds = coordinator.boundsInWindow()
            val viewport = IntRect(
                Math.round(bounds.left),
                Math.round(bounds.top),
                Math.round(bounds.right),
                Math.round(bounds.bottom)
            )
            // Nodes whose rounded window bounds are empty are skipped along with their children.
            // Example: left 10.2 and right 10.4 both round to 10, so the node is skipped; 10.4 to
            // 10.6 rounds to 10..11 and is kept.
            if (viewport.left < viewport.right && viewport.top < viewport.bottom) {
                val scrollByOffset = config.getOrNull(SemanticsActions.ScrollByOffset)
                val verticalRange = config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
                // A candidate needs the scroll-by-offset action and a vertical scroll range whose
                // maximum is above zero.
                if (scrollByOffset != null && verticalRange != null && verticalRange.maxValue() > 0.0f) {
                    val candidateDepth = depth + 1
                    onCandidate(ScrollCaptureCandidate(node, candidateDepth, viewport, coordinator))
                    // Nested candidates are reported with a depth one greater than the candidate
                    // that encloses them.
                    visitScrollCaptureCandidates(node, candidateDepth, onCandidate)
                    continue
                }
                // A plain node hands its children to the outer loop, and breaking here lets them
                // be pushed before any remaining sibling is popped.
                children = node.getChildren(includeReplacedSemantics = false, includeFakeNodes = false)
                descended = true
                break
            }
        }
        // An empty stack with no new children to push ends the walk.
        if (!descended) {
            return
        }
    }
}

/**
 * Shows a 520 dp dismissable dialog holding HostDialogContent, requesting focus for it once.
 */
@Composable
internal fun showHostDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        // The dialog composes its content only once its window is attached, so this early request may fail.
        runCatching { focusRequester.requestFocus() }
    }
    showDismissableContent(onDismiss, 520) {
        HostDialogContent(focusRequester, onDismiss, onConfirm)
    }
}

/**
 * Creates a platform dialog window whose content runs in a child composition of the caller, shows
 * it while this call stays in composition, and dismisses and disposes it when the call leaves.
 */
@Composable
internal fun hostComposeView(onDismiss: () -> Unit, properties: DialogProperties, content: @Composable () -> Unit) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val composition = rememberCompositionContext()
    // Keeps the latest content lambda, so the dialog's composition, created once, still renders
    // the current content after recomposition.
    val currentContent by rememberUpdatedState(content)
    // The dialog id is handed to DialogWrapper and stays the same across saved-state restore.
    val dialogId = rememberSaveable { UUID.randomUUID() }
    // The wrapper is rebuilt only when the view or density changes; callbacks, properties and
    // layout direction are pushed later through updateParameters.
    val dialog = remember(view, density) {
        val wrapper = DialogWrapper(onDismiss, properties, view, layoutDirection, density, dialogId)
        val dialogLayout = wrapper.dialogLayout
        // Linking the parent composition context lets the dialog content read the caller's
        // composition locals.
        dialogLayout.setParentCompositionContext(composition)
        dialogLayout.content = {
            showBoxContent(Modifier.semantics { dialog() }) {
                currentContent()
            }
        }
        // With this flag set, the composition is created when the dialog view attaches to its
        // window.
        dialogLayout.shouldCreateCompositionOnAttachedToWindow = true
        // Creating the composition needs either a parent context or an attached window; the
        // context set just above meets the first condition.
        if (dialogLayout.parentContext == null && !dialogLayout.isAttachedToWindow) {
            throw IllegalStateException(
                "createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference."
            )
        }
        dialogLayout.ensureCompositionCreated()
        wrapper
    }
    // Keyed on the wrapper, so a rebuilt wrapper dismisses and disposes the old dialog before the
    // new one is shown.
    DisposableEffect(dialog) {
        dialog.show()
        onDispose {
            dialog.dismiss()
            dialog.disposeComposition()
        }
    }
    // Runs after every applied composition, so the dialog always holds the current onDismiss,
    // properties and layout direction.
    SideEffect {
        dialog.updateParameters(onDismiss, properties, layoutDirection)
    }
}

/**
 * Draws a TV button whose four colours come from the style, in this order: container, content,
 * focused container, focused content.
 */
@Composable
internal fun showActionButton(text: String, style: ButtonStyle, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val list: List<Color> = when (style) {
        ButtonStyle.Primary -> listOf(AppColors.Accent, AppColors.OnAccent, AppColors.Accent, AppColors.OnAccent)
        ButtonStyle.Secondary -> listOf(AppColors.Surface, AppColors.TextPrimary, Color.White, AppColors.Dark)
        ButtonStyle.Danger -> listOf(Color(0x33EF4444), Color(0xFFFCA5A5), AppColors.Danger, Color.White)
    }
    val color = list[0]
    val color1 = list[1]
    val color2 = list[2]
    val color3 = list[3]
    // Unfocused buttons get a 1 dp border; focused ones get a 3 dp border, accent-coloured for
    // Secondary and white otherwise.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.colors(
            containerColor = color,
            contentColor = color1,
            focusedContainerColor = color2,
            focusedContentColor = color3,
        ),
        border = ButtonDefaults.border(
            border = Border(BorderStroke(1.dp, AppColors.Border)),
            focusedBorder = Border(BorderStroke(3.dp, if (style == ButtonStyle.Secondary) AppColors.Accent else Color.White)),
        ),
    ) {
        ButtonLabel(text)
    }
}

/**
 * Draws a full-width menu row that grows by 3% on focus; enabled only switches it to the danger
 * colours, and the button stays clickable either way.
 */
@Composable
internal fun showInfoRow(
    key: String,
    value: String?,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        scale = ButtonDefaults.scale(focusedScale = 1.03f),
        colors = ButtonDefaults.colors(
            containerColor = if (enabled) Color(0x33EF4444) else AppColors.Surface,
            contentColor = AppColors.TextPrimary,
            focusedContainerColor = if (enabled) AppColors.Danger else AppColors.Accent,
            focusedContentColor = if (enabled) Color.White else AppColors.OnAccent,
        ),
        border = ButtonDefaults.border(
            border = Border(BorderStroke(1.dp, AppColors.Border)),
            focusedBorder = Border(BorderStroke(3.dp, Color.White)),
        ),
    ) {
        InfoRowContent(key, value)
    }
}

/**
 * Runs the settings menu as a small state machine: screenState picks which dialog is shown above
 * the menu panel, and the action objects created with remember move it between screens. A stored
 * PIN hash decides the starting screen, and while the unlock dialog is showing, the panel itself
 * is not composed.
 */
@Composable
internal fun showSettingsScreen(
    prefs: SessionStore,
    overscan: Int,
    autoLaunch: Boolean,
    isUnlocked: Boolean,
    onRefreshNow: () -> Unit,
    onOverscanChange: (Int) -> Unit,
    onToggleAutoLaunch: (Boolean) -> Unit,
    onUnpair: () -> Unit,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    val sharedPrefs = prefs.prefs
    // Read once for the lifetime of this composition: a non-blank stored PIN hash opens on
    // PinUnlock, otherwise on Menu.
    val screenState: MutableState<Screen> = remember {
        val pinHash = sharedPrefs.getString("host_pin_hash", null)
        mutableStateOf(if (pinHash != null && !pinHash.isBlank()) Screen.PinUnlock else Screen.Menu)
    }
    // Tracks whether a PIN exists, so titles and the remove option follow changes made by the PIN
    // actions without reading prefs again.
    val pinSetState = remember {
        val pinHash = sharedPrefs.getString("host_pin_hash", null)
        mutableStateOf(!(pinHash == null || pinHash.isBlank()))
    }
    val statusMessageState = remember { mutableStateOf<String?>(null) }
    // The overlay permission is read once here and changes afterwards only through the actions
    // that receive this state.
    val overlayGrantedState = remember { mutableStateOf(canDrawOverlays(context)) }
    val pinSetMessage = stringResource(R.string.pin_saved)
    val pinRemovedMessage = stringResource(R.string.pin_removed)
    // Back closes the whole screen only from the menu; on other screens it is left to the dialogs'
    // dismiss callbacks.
    BackHandler(enabled = screenState.value == Screen.Menu) {
        onClose()
    }
    // Menu draws no dialog; every other screen shows its dialog above the panel composed further
    // down, except PinUnlock, which returns before the panel.
    when (screenState.value) {
        Screen.Menu -> {}
        Screen.PinUnlock -> {
            // ScreenSwitchAction instances are remembered without keys, since screenState keeps
            // the same identity for the whole composition.
            val onSuccess = remember { ScreenSwitchAction(screenState, 0) }
            showPinDialog(
                stringResource(R.string.pin_enter_title),
                stringResource(R.string.pin_enter_hint),
                prefs,
                PinMode.Unlock,
                onSuccess = onSuccess,
                onBack = onClose,
            )
        }
        Screen.SetPin -> {
            val title = stringResource(if (pinSetState.value) R.string.pin_change_title else R.string.pin_set_title)
            val subtitle = stringResource(R.string.pin_set_hint)
            // The remove option exists only when a PIN is already set.
            val onRemove: (() -> Unit)? = if (pinSetState.value) {
                remember(prefs, pinRemovedMessage) {
                    SetPinAction(prefs, pinRemovedMessage, pinSetState, statusMessageState, screenState)
                }
            } else {
                null
            }
            val onSuccess = remember(pinSetMessage) {
                SetHostAction(pinSetMessage, pinSetState, statusMessageState, screenState)
            }
            val onBack = remember { ScreenSwitchAction(screenState, 1) }
            showPinDialog(title, subtitle, prefs, PinMode.Set, onRemove, onSuccess, onBack)
        }
        Screen.PinNotice -> {
            val onDismiss = remember { ScreenSwitchAction(screenState, 2) }
            showInfoItems(stringResource(R.string.screensaver_info_title), stringResource(R.string.screensaver_info_body), onClick = onDismiss)
        }
        Screen.OverlayPermission -> {
            val onDismiss = remember(context) {
                OverlayPermissionAction(context, overlayGrantedState, screenState)
            }
            showInfoItems(stringResource(R.string.autolaunch_info_title), stringResource(R.string.autolaunch_info_body), onClick = onDismiss)
        }
        Screen.About -> {
            // A stored sync time of zero or less shows the never text; otherwise it is formatted
            // in the default locale with a medium date and a short time.
            val lastSync = if (sharedPrefs.getLong("last_sync_ms", 0L) > 0L) {
                DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                    .format(Date(sharedPrefs.getLong("last_sync_ms", 0L)))
            } else {
                stringResource(R.string.about_never)
            }
            val token = prefs.pairingToken()
            // Only the first two characters of the pairing token are shown, followed by four
            // bullet characters; a missing token shows the not-paired text.
            val maskedToken = token?.take(2)?.plus("\u2022\u2022\u2022\u2022")
            val tokenText = maskedToken ?: stringResource(R.string.about_not_paired)
            val title = stringResource(R.string.about_title)
            val rows = listOf(
                Pair(stringResource(R.string.about_network), stringResource(if (isUnlocked) R.string.net_connected else R.string.net_offline)),
                Pair(stringResource(R.string.about_screen), tokenText),
                Pair(stringResource(R.string.about_last_sync), lastSync),
                Pair(stringResource(R.string.about_content_version), sharedPrefs.getString("last_version", null) ?: "\u2014"),
                Pair(stringResource(R.string.about_device), DeviceInfo.name() + " (" + DeviceInfo.version() + ")"),
                Pair(stringResource(R.string.about_app_version), "1.0.0".take(20) + " (direct)"),
                Pair(stringResource(R.string.about_server), "https://api.service.example"),
            )
            val footer = stringResource(R.string.about_footer)
            val onDismiss = remember { ScreenSwitchAction(screenState, 3) }
            showInfoItems(title, null, rows, footer, onDismiss)
        }
        Screen.Unpair -> {
            // Confirming runs the unpair callback and then closes the screen; the lambda is
            // rebuilt when either callback changes.
            val onConfirm = remember(onUnpair, onClose) {
                {
                    onUnpair()
                    onClose()
                }
            }
            val onDismiss = remember { ScreenSwitchAction(screenState, 4) }
            showHostDialog(onConfirm, onDismiss)
        }
    }
    // The PIN gate hides the whole menu until unlocking succeeds.
    if (screenState.value == Screen.PinUnlock) {
        return
    }
    val focusRequester = remember { FocusRequester() }
    // Focuses the refresh row, which carries this requester, when the panel first appears.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // Picks one of three subtitles: auto-launch off, on but lacking overlay permission, or fully
    // on.
    val autoLaunchSubtitle = if (!autoLaunch) {
        stringResource(R.string.menu_autolaunch_sub_off)
    } else if (!overlayGrantedState.value) {
        stringResource(R.string.menu_autolaunch_sub_needs_permission)
    } else {
        stringResource(R.string.menu_autolaunch_sub_on)
    }
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0xC8000000), RectangleShape),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // The scroll position survives saved-state restore through ScrollState.Saver.
        val scrollState = rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }
        // A fixed 480 dp panel aligned to the end edge, over a dimmed full-screen backdrop.
        Column(
            modifier = Modifier
                .width(480.dp)
                .fillMaxHeight()
                .background(AppColors.Panel, RectangleShape)
                .border(1.dp, SolidColor(AppColors.Border), RectangleShape)
                .verticalScroll(scrollState)
                .padding(horizontal = 36.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.menu_eyebrow),
                color = AppColors.Accent,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 1.5.sp,
            )
            Text(
                text = stringResource(R.string.menu_title),
                color = AppColors.TextPrimary,
                fontSize = 26.sp,
                fontWeight = FontWeight.SemiBold,
            )
            val statusMessage = statusMessageState.value
            if (statusMessage != null) {
                Text(text = statusMessage, color = AppColors.Accent, fontSize = 14.sp)
            }
            // Refresh also closes the screen right after starting the refresh.
            val onRefresh = remember(onRefreshNow, onClose) {
                {
                    onRefreshNow()
                    onClose()
                }
            }
            showInfoRow(
                stringResource(R.string.menu_refresh),
                stringResource(R.string.menu_refresh_sub),
                Modifier.focusRequester(focusRequester),
                onClick = onRefresh,
            )
            // The action captures the overscan value currently shown, so it is rebuilt whenever
            // that value changes.
            val onOverscan = remember(onOverscanChange, overscan) { OverscanAction(onOverscanChange, overscan) }
            showInfoRow(stringResource(R.string.menu_overscan, overscan), stringResource(R.string.menu_overscan_sub), onClick = onOverscan)
            val onOpenSettings = remember(context) { OpenSettingsAction(context, screenState) }
            showInfoRow(stringResource(R.string.menu_screensaver), stringResource(R.string.menu_screensaver_sub), onClick = onOpenSettings)
            val onToggle = remember(autoLaunch, onToggleAutoLaunch, context) {
                AutoLaunchToggleAction(autoLaunch, onToggleAutoLaunch, context, screenState, overlayGrantedState)
            }
            showInfoRow(
                stringResource(if (autoLaunch) R.string.menu_autolaunch_on else R.string.menu_autolaunch_off),
                autoLaunchSubtitle,
                onClick = onToggle,
            )
            val onPin = remember { ScreenSwitchAction(screenState, 5) }
            showInfoRow(
                stringResource(if (pinSetState.value) R.string.menu_pin_change else R.string.menu_pin_set),
                stringResource(if (pinSetState.value) R.string.menu_pin_change_sub else R.string.menu_pin_set_sub),
                onClick = onPin,
            )
            val aboutSubtitle = if (isUnlocked) {
                stringResource(R.string.menu_diagnostics_sub, DeviceInfo.version())
            } else {
                stringResource(R.string.net_offline)
            }
            val onAbout = remember { ScreenSwitchAction(screenState, 6) }
            showInfoRow(stringResource(R.string.menu_diagnostics), aboutSubtitle, onClick = onAbout)
            val onUnpairClick = remember { ScreenSwitchAction(screenState, 7) }
            // enabled = true only gives the unpair row its danger colours.
            showInfoRow(stringResource(R.string.menu_unpair), stringResource(R.string.menu_unpair_sub), enabled = true, onClick = onUnpairClick)
            Spacer(Modifier.height(4.dp))
            showInfoRow(stringResource(R.string.menu_close), null, onClick = onClose)
        }
    }
}

/**
 * Draws a painter centred, scaled with contentScale and clipped to the layout bounds. The layout
 * takes only the minimum constraints, so its size must come from the modifier. A content
 * description, when given, also marks the node with the Image role.
 */
@Composable
internal fun showImageContent(source: Painter, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) {
    val alignment = Alignment.Center
    val semantics = if (contentDescription != null) {
        Modifier.semantics {
            this.contentDescription = contentDescription
            this.role = Role.Image
        }
    } else {
        Modifier
    }
    Layout(
        modifier = modifier
            .then(semantics)
            .clipToBounds()
            .paint(source, alignment = alignment, contentScale = contentScale, alpha = 1.0f, colorFilter = null),
        measurePolicy = MeasurePolicy { _, constraints ->
            layout(constraints.minWidth, constraints.minHeight) {}
        },
    )
}

/**
 * Wraps an ImageBitmap in a BitmapPainter covering the whole bitmap, rebuilt only when the bitmap
 * changes.
 */
@Composable
internal fun showBitmapImage(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val painter = remember(bitmap) {
        val androidBitmap = bitmap.asAndroidBitmap()
        BitmapPainter(bitmap, IntOffset.Zero, IntSize(androidBitmap.width, androidBitmap.height))
    }
    showImageContent(painter, contentDescription, modifier, contentScale)
}

/**
 * Shows a 600 dp dismissable dialog with a title, an optional subtitle, key-value rows and a
 * footer; onClick is both the dismiss callback and the content's action.
 */
@Composable
internal fun showInfoItems(
    title: String,
    subtitle: String? = null,
    items: List<Pair<String, String>> = emptyList(),
    footer: String? = null,
    onClick: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        // The dialog composes its content only once its window is attached, so this early request may fail.
        runCatching { focusRequester.requestFocus() }
    }
    showDismissableContent(onClick, 600) {
        InfoItemsContent(title, subtitle, items, footer, focusRequester, onClick)
    }
}

/**
 * Packs two floats into one Long, the first in the high 32 bits and the second in the low 32 bits;
 * the mask stops a negative second value's sign extension from overwriting the high half. Example:
 * packFloats(1f, 2f) is 0x3F80000040000000.
 */
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Shows a 440 dp PIN dialog; the entry, error, first-entry and busy states are held here and
 * passed to HostPinWaiterFn together with the callbacks. In Unlock mode it also counts down a
 * lockout stored in prefs.
 */
@Composable
internal fun showPinDialog(
    title: String,
    subtitle: String,
    prefs: SessionStore,
    mode: PinMode,
    onRefresh: (() -> Unit)? = null,
    onSuccess: () -> Unit,
    onBack: () -> Unit,
) {
    val pinState = remember { mutableStateOf("") }
    val errorState = remember { mutableStateOf<String?>(null) }
    val firstEntryState = remember { mutableStateOf<String?>(null) }
    val busyState = remember { mutableStateOf(false) }
    // Remaining lockout in milliseconds, derived from the stored locked-until time and clamped to
    // 0..900000, at most 15 minutes. Example: locked until 30 s from now gives 30000. Set mode
    // always starts at zero.
    val lockRemaining = remember {
        var remaining = 0L
        if (mode == PinMode.Unlock) {
            val currentTimeMillis = System.currentTimeMillis()
            remaining = (prefs.prefs.getLong("host_pin_locked_until", 0L) - currentTimeMillis).coerceIn(0L, 900000L)
        }
        mutableLongStateOf(remaining)
    }
    val focusRequester = remember { FocusRequester() }
    val errorText = stringResource(R.string.pin_wrong)
    val confirmText = stringResource(R.string.pin_mismatch)
    val lockedText = stringResource(R.string.pin_confirm_title)
    LaunchedEffect(Unit) {
        // The dialog composes its content only once its window is attached, so this early request may fail.
        runCatching { focusRequester.requestFocus() }
    }
    // Keyed on whether a lockout is running: the loop rereads prefs once a second until it reaches
    // zero, and the key turning true again restarts it for a new lockout.
    LaunchedEffect(lockRemaining.longValue > 0L) {
        while (lockRemaining.longValue > 0L) {
            delay(1000L)
            lockRemaining.longValue =
                (prefs.prefs.getLong("host_pin_locked_until", 0L) - System.currentTimeMillis()).coerceIn(0L, 900000L)
        }
    }
    // Dismissing the dialog calls onBack.
    showDismissableContent(onBack, 440) {
        HostPinWaiterFn(
            mode, lockedText, title, subtitle, onRefresh, errorState, pinState, busyState, lockRemaining,
            firstEntryState, focusRequester, onBack, prefs, onSuccess, errorText, confirmText
        )
    }
}

// Builds the semantics node for the first semantics modifier in the node chain.
internal fun findSemanticsModifier(layoutNode: LayoutNode, mergingEnabled: Boolean): SemanticsNode {
    // Same chain walk as outerMergingSemantics, but it takes the first SemanticsModifierNode
    // whether or not it merges, then pairs it with the layout node's collapsed semantics. found!!
    // throws when the chain has no semantics node, so callers may only pass nodes that carry
    // semantics.
    var found: Modifier.Node? = null
    var node: Modifier.Node? = layoutNode.nodes.head
    // 8 is the semantics node-kind bit
    if ((node!!.aggregateChildKindSet and 8) != 0) {
        search@ while (node != null) {
            if ((node.kindSet and 8) != 0) {
                var current: Modifier.Node? = node
                var stack: MutableVector<Modifier.Node>? = null
                while (current != null) {
                    if (current is SemanticsModifierNode) {
                        found = current
                        break@search
                    }
                    if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                        var delegate = current.delegate
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and 8) != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = mutableVectorOf()
                                    }
                                    if (current != null) {
                                        stack.add(current)
                                        current = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    current = if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
                }
            }
            if ((node.aggregateChildKindSet and 8) == 0) {
                break
            }
            node = node.child
        }
    }
    val outerSemantics = found!!.node
    // A null collapsed configuration throws as well.
    val unmergedConfig = layoutNode.collapsedSemantics!!
    return SemanticsNode(outerSemantics, mergingEnabled, layoutNode, unmergedConfig)
}

/**
 * Hosts content in a dialog that ignores the platform default width and frames it at the given
 * width; dismissing calls onDismiss.
 */
@Composable
internal fun showDismissableContent(onDismiss: () -> Unit, width: Int, content: @Composable () -> Unit) {
    hostComposeView(onDismiss, DialogProperties(usePlatformDefaultWidth = false)) {
        DialogFrame(width, content)
    }
}

/**
 * Stacks all children at the top-start corner, each measured with the full incoming constraints,
 * and sizes itself to the widest and the tallest child; with no children it takes the minimum
 * constraints. Example: children of 100x40 and 60x80 give a 100x80 box.
 */
@Composable
internal fun showBoxContent(modifier: Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.maxByOrNull { it.width }?.width ?: constraints.minWidth
        val height = placeables.maxByOrNull { it.height }?.height ?: constraints.minHeight
        layout(width, height) {
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}

/**
 * Checks whether a root-relative point lies inside the node's inner layout bounds, edges included;
 * a detached node or coordinator always gives false. Example: a 100x50 layout at (10, 20) contains
 * (110, 70) but not (111, 70).
 */
internal fun isPointInsideLayout(node: DragAndDropNode, point: Offset): Boolean {
    if (!node.node.isAttached) {
        return false
    }
    val coordinates = node.requireLayoutNode().innerCoordinator
    if (!coordinates.isAttached) {
        return false
    }
    val size = coordinates.size
    val topLeft = coordinates.localToRoot(Offset.Zero)
    val x1 = topLeft.x
    val y1 = topLeft.y
    val y2 = size.height + y1
    return point.x in x1..(size.width + x1) && point.y in y1..y2
}

// Waits until every pointer of the current gesture has been released.
internal suspend fun runFinalTasks(scope: AwaitPointerEventScope) {
    // Returns at once when nothing is pressed; otherwise reads events in the Final pass until one
    // shows every pointer up.
    if (scope.currentEvent.changes.fastAny { it.pressed }) {
        do {
            val event = scope.awaitPointerEvent(PointerEventPass.Final)
        } while (event.changes.fastAny { it.pressed })
    }
}

/**
 * Installs block as a restarting gesture loop on the pointer-input node. A handler coroutine
 * registered in the node's handler list runs block over and over, waiting for every pointer to
 * lift after each run, until the calling coroutine is cancelled.
 */
internal suspend fun awaitCompositionResult(
    node: SuspendingPointerInputModifierNodeImpl,
    block: suspend AwaitPointerEventScope.() -> Unit,
) {
    val currentContext = currentCoroutineContext()
    val gestureLoop: suspend AwaitPointerEventScope.() -> Unit = {
        while (currentContext.isActive) {
            try {
                block()
                runFinalTasks(this)
            } catch (e: CancellationException) {
                // A cancellation while the caller is still active ends only the current gesture,
                // so the loop waits for release and starts block again; otherwise the cancellation
                // propagates.
                if (currentContext.isActive) {
                    runFinalTasks(this)
                } else {
                    throw e
                }
            }
        }
    }
    suspendCancellableCoroutine<Unit> { continuation ->
        val handlerCoroutine = node.PointerEventHandlerCoroutine(continuation)
        // The handler is added and the loop started while holding the handler list's lock, and
        // resume runs the loop up to its first suspension before the lock is released.
        synchronized(node.pointerHandlers) {
            node.pointerHandlers += handlerCoroutine
            gestureLoop.createCoroutine(handlerCoroutine, handlerCoroutine).resume(Unit)
        }
        // Cancelling the caller passes the same cause to the handler coroutine.
        continuation.invokeOnCancellation { handlerCoroutine.cancel(it) }
    }
}

/**
 * Section names are capped at 127 characters; longer names are cut to their first 127.
 */
fun beginTraceSection(sectionName: String) {
    Trace.beginSection(
        if (sectionName.length > 127) sectionName.substring(
            0,
            127
        ) else sectionName
    )
}

/**
 * Below API 29 this answers true without asking Settings.
 */
fun canDrawOverlays(context: Context): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Settings.canDrawOverlays(context) else true
}

/**
 * Accepts radixes 2 through 36, the range Integer.toString supports.
 */
fun checkRadix(radix: Int) {
    if (radix < 2 || radix > 36) {
        throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
    }
}

/**
 * Applies the shape as a clip through a graphics layer, so drawing outside the shape is cut off.
 */
fun clipToShape(modifier: Modifier, shape: Shape): Modifier {
    return modifier.graphicsLayer(shape = shape, clip = true)
}

/**
 * Closes the receiver, doing nothing for null and ignoring any IOException; other exceptions from
 * close still propagate.
 */
fun Closeable?.closeQuietly() {
    if (this != null) {
        try {
            close()
        } catch (ignored: IOException) {
        }
    }
}

/**
 * Orders two packed values: one whose low half is nonzero comes before one whose low half is zero;
 * when they agree on that, the high halves are compared as floats. Example: high halves 3f and 5f
 * with both low halves nonzero give -1.
 */
internal fun compareOffsets(a: Long, b: Long): Int {
    val aHasLow = (a and 0xffffffffL).toInt() != 0
    val bHasLow = (b and 0xffffffffL).toInt() != 0
    if (aHasLow != bHasLow) {
        return if (aHasLow) -1 else 1
    }
    return Math.signum(Float.fromBits((a shr 32).toInt()) - Float.fromBits((b shr 32).toInt())).toInt()
}

/**
 * Copies the stream into the file in 1 KiB chunks, replacing any existing content, and reports
 * success; an IOException is logged and gives false. Disk writes are permitted on this thread for
 * the duration, and the previous StrictMode policy is restored in finally even on failure. The
 * input stream is left open.
 */
fun writeStreamToFile(file: File, stream: InputStream): Boolean {
    val policy = StrictMode.allowThreadDiskWrites()
    var output: FileOutputStream? = null
    try {
        output = FileOutputStream(file, false)
        val buffer = ByteArray(1024)
        while (true) {
            val read = stream.read(buffer)
            if (read == -1) {
                break
            }
            output.write(buffer, 0, read)
        }
        return true
    } catch (e: IOException) {
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
        return false
    } finally {
        output.closeQuietly()
        StrictMode.setThreadPolicy(policy)
    }
}

/**
 * Encodes the string into a fixed request body. A content type without a charset gets ";
 * charset=utf-8" appended and the text is sent as UTF-8; a type that names a charset is kept and
 * that charset is used. Example: text/plain becomes text/plain; charset=utf-8.
 */
fun String.toRequestBody(contentType: MediaType?): RequestBody {
    var finalContentType: MediaType? = contentType
    var charset: Charset = Charsets.UTF_8
    if (contentType != null) {
        val resolvedCharset = contentType.charset()
        // If the extended type fails to parse, the body carries no content type at all, though it
        // is still encoded as UTF-8.
        if (resolvedCharset == null) {
            finalContentType = try {
                "$contentType; charset=utf-8".toMediaType()
            } catch (e: IllegalArgumentException) {
                null
            }
        } else {
            charset = resolvedCharset
        }
    }
    val bytes: ByteArray = toByteArray(charset)
    val byteCount = bytes.size
    checkOffsetAndCount(bytes.size.toLong(), 0L, byteCount.toLong())
    val mediaType = finalContentType
    // The body holds the encoded bytes, so contentLength is known up front and writeTo can run
    // more than once.
    return object : RequestBody() {
        override fun contentType(): MediaType? = mediaType

        override fun contentLength(): Long = byteCount.toLong()

        override fun writeTo(sink: BufferedSink) {
            sink.write(bytes, 0, byteCount)
        }
    }
}

/**
 * Looks for a system-installed content provider that answers the emoji-font load intent and, if
 * one is found, builds a font request from its authority, package and signing certificates.
 * Returns null when no system provider exists or its package cannot be found.
 */
fun createEmojiFontConfig(context: Context): FontRequestEmojiCompatConfig? {
    val helper: DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28()
        } else {
            DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper()
        }
    val packageManager: PackageManager = context.packageManager
    Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
    val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
    var providerInfo: ProviderInfo? = null
    for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
        val info = resolveInfo.providerInfo ?: continue
        val applicationInfo = info.applicationInfo
        // Only providers from system apps are accepted, and the first match wins.
        if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
            providerInfo = info
            break
        }
    }
    val fontRequest: FontRequest? = if (providerInfo != null) {
        try {
            val authority = providerInfo.authority
            val packageName = providerInfo.packageName
            val signatures = helper.getSigningSignatures(packageManager, packageName)
            val signatureBytes = ArrayList<ByteArray>()
            for (signature in signatures) {
                signatureBytes.add(signature.toByteArray())
            }
            // All signatures go into one certificate set, wrapped in a single-element list.
            FontRequest(
                authority,
                packageName,
                "emojicompat-emoji-font",
                Collections.singletonList<List<ByteArray>>(signatureBytes)
            )
        } catch (e: PackageManager.NameNotFoundException) {
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            null
        }
    } else {
        null
    }
    return if (fontRequest != null) FontRequestEmojiCompatConfig(context, fontRequest) else null
}

/**
 * Parses input from pos up to limit as an IPv6 literal into 16 bytes, allowing one '::' gap and a
 * trailing dotted IPv4 part; null means malformed. b is the next byte to fill, compress the byte
 * index just after the gap, and groupOffset the start of the last hex group.
 */
fun parseIpv6Address(pos: Int, limit: Int, input: String): InetAddress? {
    val address = ByteArray(16)
    var b = 0
    var compress = -1
    var groupOffset = -1
    var i = pos
    while (i < limit) {
        // Sixteen bytes are already filled, so any further group means more than eight groups.
        if (b == 16) {
            return null
        }
        // A second '::' is invalid. b moves forward by 2 before compress is recorded, so the gap
        // always stands for at least one zero group; with eight explicit groups plus '::', the
        // check above rejects the input.
        if (i + 2 <= limit && input.startsWith("::", i)) {
            if (compress != -1) {
                return null
            }
            i += 2
            b += 2
            compress = b
            // A '::' at the very end leaves nothing more to parse. Example: 1:: ends with b = 4
            // and compress = 4.
            if (i == limit) {
                break
            }
        } else if (b != 0) {
            if (input.startsWith(":", i)) {
                i++
            } else if (input.startsWith(".", i)) {
                // Rewind to the previous group and parse it as an embedded IPv4 address.
                val addressOffset = b - 2
                // Overwrites bytes from b - 2 onward with up to four decimal octets, reparsing
                // from the start of the last group, which was first read as hex.
                var target = addressOffset
                var cursor = groupOffset
                while (cursor < limit) {
                    if (target == 16) {
                        return null
                    }
                    if (target != addressOffset) {
                        if (input[cursor] != '.') {
                            return null
                        }
                        cursor++
                    }
                    var value = 0
                    var end = cursor
                    while (end < limit) {
                        val c = input[end]
                        if (c < '0' || c > '9') {
                            break
                        }
                        // A leading zero followed by more digits fails, so "01" is rejected while
                        // "0" passes.
                        if (value == 0 && cursor != end) {
                            return null
                        }
                        value = value * 10 + c.code - '0'.code
                        // An octet fails as soon as its value passes 255.
                        if (value > 255) {
                            return null
                        }
                        end++
                    }
                    if (end - cursor == 0) {
                        return null
                    }
                    address[target] = value.toByte()
                    target++
                    cursor = end
                }
                if (target != b + 2) {
                    return null
                }
                // The octet loop has already read up to limit, so the IPv4 part ends the address.
                b += 2
                break
            } else {
                return null
            }
        }
        // Reads hex digits for one group; no digits, or more than four, make the literal invalid.
        var value = 0
        groupOffset = i
        while (i < limit) {
            val hexDigit = input[i].parseHexDigit()
            if (hexDigit == -1) {
                break
            }
            value = (value shl 4) + hexDigit
            i++
        }
        val groupLength = i - groupOffset
        if (groupLength == 0 || groupLength > 4) {
            return null
        }
        address[b++] = (value ushr 8 and 0xff).toByte()
        address[b++] = (value and 0xff).toByte()
    }
    // Fewer than 16 bytes is legal only with '::': the bytes after the gap slide to the end of the
    // array and the gap is filled with zeros. Example: 1::2 gives the groups 1, 0, 0, 0, 0, 0, 0,
    // 2.
    if (b != 16) {
        if (compress == -1) {
            return null
        }
        val count = b - compress
        System.arraycopy(address, compress, address, 16 - count, count)
        Arrays.fill(address, compress, 16 - b + compress, 0.toByte())
    }
    // getByAddress performs no lookup for a raw byte array; an IPv4-mapped value comes back as an
    // Inet4Address.
    return InetAddress.getByAddress(address)
}
