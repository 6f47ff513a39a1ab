package app.sync

import screens.reloadWebView
import androidx.compose.runtime.MutableState

/** Reloads the board; the same as screens.MainScreen.reloadWebView. */
object SyncHelper {
    fun triggerSync(failed: MutableState<*>, webView: MutableState<*>, urlState: MutableState<*>) = reloadWebView(failed, webView, urlState)
}
