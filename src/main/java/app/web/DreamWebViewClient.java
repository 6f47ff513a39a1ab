package app.web;

import android.content.Context;
import android.service.dreams.DreamService;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.pairing.ui.ErrorAwareWebViewClient;

/**
 * The screensaver's client: navigation stays on the TV page's origin, as in the app's own view,
 * and the screensaver ends when the renderer is gone, since that WebView can't be used again.
 */
public final class DreamWebViewClient extends WebViewClient {
    public final Context context;
    // Used only for its origin check; its callbacks are never reached from here.
    private final ErrorAwareWebViewClient originLock = new ErrorAwareWebViewClient(null, null, null);

    public DreamWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return originLock.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (context instanceof DreamService) {
            ((DreamService) context).finish();
        }
        return true;
    }
}
