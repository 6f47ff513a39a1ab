package app.sync

import screens.reloadWebView
import v.U_2

/** Reloads the board; the same as screens.MainScreen.reloadWebView. */
object SyncHelper {
    fun triggerSync(failed: U_2<*>, webView: U_2<*>, urlState: U_2<*>) = reloadWebView(failed, webView, urlState)
}
