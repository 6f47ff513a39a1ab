/*
 * Factory that builds and configures a WebView for the given Context and publishes it through
 * webViewHolder[0] and visibleState. It sets the view's look and focus, fixes the web settings,
 * exposes bridge to page scripts, and installs an ErrorAwareWebViewClient whose three callbacks
 * update shared load states. When overscanEnabled holds true it loads homeUrl with TvHelper
 * headers; otherwise it only sets clientState to true.
 */
package app.pairing.ui;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.tv.TvHelper;
import pro.guest360.tv.ui.Guest360TvBridge;

public final class WebViewFactory implements kotlin.jvm.functions.Function1 {
	public final Guest360TvBridge bridge;
	public final WebView[] webViewHolder;
	public final androidx.compose.runtime.MutableState clientState;
	public final androidx.compose.runtime.MutableIntState progressState;
	public final androidx.compose.runtime.MutableState errorState;
	public final androidx.compose.runtime.MutableIntState loadingState;
	public final androidx.compose.runtime.MutableState visibleState;
	public final androidx.compose.runtime.MutableState overscanEnabled;
	public final androidx.compose.runtime.MutableState homeUrl;

	public WebViewFactory(Guest360TvBridge bridge, WebView[] webViewHolder, androidx.compose.runtime.MutableState clientState, androidx.compose.runtime.MutableIntState progressState, androidx.compose.runtime.MutableState errorState, androidx.compose.runtime.MutableIntState loadingState, androidx.compose.runtime.MutableState visibleState, androidx.compose.runtime.MutableState overscanEnabled, androidx.compose.runtime.MutableState homeUrl) {
		this.bridge = bridge;
		this.webViewHolder = webViewHolder;
		this.clientState = clientState;
		this.progressState = progressState;
		this.errorState = errorState;
		this.loadingState = loadingState;
		this.visibleState = visibleState;
		this.overscanEnabled = overscanEnabled;
		this.homeUrl = homeUrl;
	}

	@Override
	public final Object invoke(Object contextArg) {
		Context context = (Context) contextArg;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "ctx");
		WebView webView = new WebView(context);
		webView.setBackgroundColor(Color.parseColor("#0B0D12"));
		// Both focus flags are off, so the WebView does not take focus itself and focus stays with
		// the surrounding UI.
		webView.setFocusable(false);
		webView.setFocusableInTouchMode(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setOverScrollMode(2);
		WebSettings settings = webView.getSettings();
		// JavaScript must be enabled for both the bridge and scripts sent through
		// evaluateJavascript to run.
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setCacheMode(-1);
		// Page media may start playing without a prior user gesture.
		settings.setMediaPlaybackRequiresUserGesture(false);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setMixedContentMode(1);
		// Text zoom is pinned at 100 percent so the system font scale does not enlarge page text,
		// and minimum sizes of 1 let the page use very small fonts.
		settings.setTextZoom(100);
		settings.setMinimumFontSize(1);
		settings.setMinimumLogicalFontSize(1);
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		settings.setDisplayZoomControls(false);
		// File and content URL access are off, and scripts cannot open new windows, so pages stay
		// inside this single view.
		settings.setAllowFileAccess(false);
		settings.setAllowContentAccess(false);
		settings.setJavaScriptCanOpenWindowsAutomatically(false);
		settings.setSupportMultipleWindows(false);
		// Page scripts reach the bridge's annotated methods under the given global name. The
		// interface is added before any load starts.
		webView.addJavascriptInterface(bridge, "Guest360Tv");
		// The first handler sets clientState true and adds one to progressState; the second sets
		// errorState true and clientState false; the third adds one to loadingState.
		webView.setWebViewClient(new ErrorAwareWebViewClient(new SettingsActionHandler(clientState, progressState, 0), new SettingsActionHandler(errorState, clientState, 1), new CounterIncrementAction(loadingState, 0)));
		// The view is published before loading, so code reading the holder or visibleState finds
		// it while the first page is still loading.
		webViewHolder[0] = webView;
		visibleState.setValue(webView);
		// overscanEnabled must hold a non-null Boolean because it is unboxed here; homeUrl is read
		// as a String.
		if ((Boolean) overscanEnabled.getValue()) {
			webView.loadUrl((String) homeUrl.getValue(), TvHelper.getHeaders());
		} else {
			clientState.setValue(true);
		}

		return webView;
	}
}
