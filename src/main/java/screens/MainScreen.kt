@file:JvmName("MainScreen")

package screens

import android.content.Context
import android.webkit.WebView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.tv.material3.Text

import app.pairing.ui.ButtonStyle
import app.pairing.ui.DailyResetScheduler
import app.pairing.ui.DelayedSyncScheduler
import app.pairing.ui.FlagResetter
import app.pairing.ui.LifecycleWebViewEffect
import app.pairing.ui.OverscanScriptCoroutine
import app.pairing.ui.ReloadOnChangeCoroutine
import app.pairing.ui.ScreensaverStateCoroutine
import app.pairing.ui.StatusMapper
import app.pairing.ui.VersionCheckCallback
import app.pairing.ui.WebViewFactory
import app.theme.AppColors
import app.tv.TvHelper
import app.ui.showActionButton

import kotlinx.coroutines.CoroutineScope

import pro.guest360.tv.R
import pro.guest360.tv.ui.Guest360TvBridge

import v.E_2

/**
 * The host view: the TV page full-screen in a WebView, kept fresh by the effects below. The
 * restart lambda is SettingsOptionRow; views.Components.showHostView is the same view.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun optionRow(
    url: String,
    token: String?,
    overscan: Int,
    online: Boolean,
    isDemo: Boolean,
    page: Int,
    showHint: Boolean,
    onHintSeen: () -> Unit,
    onMessage: (Any?, Any?) -> Any?,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val webView = remember { mutableStateOf<Any?>(null) }
    val holder = remember { arrayOfNulls<WebView>(1) }
    val failed = remember { mutableStateOf(false) }
    val loaded = remember { mutableStateOf(false) }
    val failureCount = remember { mutableIntStateOf(0) }
    val renderGone = remember { mutableIntStateOf(0) }
    val wasOnline = remember { mutableStateOf(online) }
    val hintVisible = remember { mutableStateOf(showHint) }
    val result = remember { mutableStateOf(false) }
    // Kept current on every composition, as rememberUpdatedState does.
    val onlineState = remember { mutableStateOf(online) }.apply { value = online }
    val urlState = remember { mutableStateOf<Any?>(url) }.apply { value = url }
    val onMessageState = remember { mutableStateOf(onMessage) }.apply { value = onMessage }
    val bridge = remember {
        Guest360TvBridge(
            VersionCheckCallback(token, loaded, failed, failureCount, result, onMessageState, webView, context),
            StatusMapper(onMessageState, 0),
        )
    }

    Box(Modifier.fillMaxSize()) {
        // A new WebView after the renderer is gone.
        key(renderGone.intValue) {
            val factory = remember {
                WebViewFactory(bridge, holder, failed, failureCount, loaded, renderGone, webView, onlineState, urlState)
            }
            AndroidView(factory = factory as (Context) -> WebView, modifier = Modifier.fillMaxSize())
        }
        if (failed.value) {
            HostNotice(stringResource(if (online) R.string.host_error else R.string.net_offline_alt))
        } else if (!loaded.value) {
            HostNotice(stringResource(R.string.host_loading))
        }
        if (hintVisible.value) {
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 32.dp)
                    .background(AppColors.Panel, RoundedCornerShape(12.dp))
                    .padding(horizontal = 20.dp, vertical = 12.dp),
            ) {
                Text(text = stringResource(R.string.host_hint), color = AppColors.TextPrimary, fontSize = 16.sp)
            }
        }
        if (isDemo) {
            val focusRequester = remember { FocusRequester() }
            showActionButton(
                stringResource(R.string.action_close),
                ButtonStyle.Secondary,
                Modifier.align(Alignment.TopEnd).padding(24.dp).focusRequester(focusRequester),
                onClose,
            )
            LaunchedEffect(Unit) { focusRequester.requestFocus() }
        }
    }

    LaunchedEffect(overscan, OverscanScriptCoroutine(overscan, webView, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(page, ReloadOnChangeCoroutine(page, failureCount, failed, webView, urlState, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(
        online,
        ScreensaverStateCoroutine(online, wasOnline, failed, loaded, webView, urlState, null) as suspend CoroutineScope.() -> Unit,
    )
    LaunchedEffect(failed.value, failureCount.intValue) { DelayedSyncScheduler(failed, failureCount, webView, urlState).run() }
    LaunchedEffect(isDemo) { DailyResetScheduler(isDemo, onlineState, failed as MutableState<Any?>, webView, urlState).run() }
    LaunchedEffect(showHint) { FlagResetter(onHintSeen, hintVisible).run() }
    DisposableEffect(lifecycleOwner) {
        LifecycleWebViewEffect(lifecycleOwner, webView, failed, urlState).invoke(E_2(this)) as DisposableEffectResult
    }
}

@Composable
private fun HostNotice(text: String) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = text, color = AppColors.TextPrimary, fontSize = 18.sp)
    }
}

/**
 * Clears [failed] and loads the current home URL again with the app's headers (a plain reload
 * would repeat the about:blank shown after an error). Main thread only.
 */
fun reloadWebView(failed: MutableState<*>, webView: MutableState<*>, urlState: MutableState<*>) {
    @Suppress("UNCHECKED_CAST")
    (failed as MutableState<Boolean>).value = false
    val view = webView.value as WebView? ?: return
    @Suppress("UNCHECKED_CAST")
    view.loadUrl(urlState.value as String, TvHelper.getHeaders() as Map<String, String>)
}
