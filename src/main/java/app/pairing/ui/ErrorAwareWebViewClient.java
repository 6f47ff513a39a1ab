/*
 * Watches a WebView's page loads and reports through three callbacks given at construction. The
 * errorShown flag links the handlers. onPageStarted clears it, either error handler sets it on a
 * main-frame failure, and while it is set, further error reports and the finished report are
 * suppressed. Navigation is allowed only when a request's origin equals TvHelper.getBaseUrl().
 */
package app.pairing.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.text.StringsKt;

import app.tv.TvHelper;

import java.util.Locale;

/**
 * A [WebViewClient] that:
 *
 * - Fires [onError] when the main frame fails to load or answers with a 5xx status, after
 *   stopping the load and showing about:blank.
 * - Fires [onFinished] when a page other than about: or data: finishes loading without an error.
 * - Fires [onRenderGone] when the renderer process is gone.
 * - Blocks navigation to any origin other than the base URL.
 */
public final class ErrorAwareWebViewClient extends WebViewClient {

    public final SettingsActionHandler onErrorCallback;
    public final SettingsActionHandler onFinishedCallback;
    public final CounterIncrementAction onRenderGoneCallback;
    /**
     * True once a main-frame error has been reported; only onPageStarted clears it.
     */
    public boolean errorShown;

    public ErrorAwareWebViewClient(
            SettingsActionHandler onError,
            SettingsActionHandler onFinished,
            CounterIncrementAction onRenderGone) {
        this.onErrorCallback = onError;
        this.onFinishedCallback = onFinished;
        this.onRenderGoneCallback = onRenderGone;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        errorShown = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Pages starting with about: or data: never report finished, which covers the about:blank
        // shown after an error; the prefix checks are case-sensitive.
        if (url != null
                && !StringsKt.startsWith(url, "about:", false)
                && !StringsKt.startsWith(url, "data:", false)
                && !errorShown) {
            onFinishedCallback.invoke();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request == null ? null : request.getUrl();
        // A request without a URL is blocked, since returning true stops the WebView from loading
        // it.
        if (uri == null) {
            return true;
        }
        StringBuilder sb = new StringBuilder();
        String scheme = uri.getScheme();
        sb.append(scheme != null ? scheme : "");
        sb.append("://");
        String host = uri.getHost();
        sb.append(host != null ? host : "");
        if (uri.getPort() > 0) {
            sb.append(":").append(uri.getPort());
        }
        String origin = sb.toString().toLowerCase(Locale.ROOT);
        // Returning true cancels navigation, so only an exact string match between the lowercased
        // origin and TvHelper.getBaseUrl() loads.
        return !origin.equals(TvHelper.getBaseUrl());
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Handles only the first main-frame failure while the flag is clear; subresource errors
        // and repeats are ignored.
        if (request == null || !request.isForMainFrame() || errorShown) {
            return;
        }
        // Set before stopping the load, so onPageFinished for the failed page skips the finished
        // callback.
        errorShown = true;
        if (view != null) {
            view.stopLoading();
        }
        if (view != null) {
            view.loadUrl("about:blank");
        }
        onErrorCallback.invoke();
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (request == null || !request.isForMainFrame()) {
            return;
        }
        // A missing response counts as status 0; only 500 and above take the error path, so 404,
        // for example, is ignored.
        int statusCode = errorResponse != null ? errorResponse.getStatusCode() : 0;
        if (statusCode >= 500 && !errorShown) {
            errorShown = true;
            if (view != null) {
                view.stopLoading();
            }
            if (view != null) {
                view.loadUrl("about:blank");
            }
            onErrorCallback.invoke();
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        onRenderGoneCallback.invoke();
        // Returning true tells the WebView the renderer loss was handled, so the app process is
        // not ended.
        return true;
    }
}
