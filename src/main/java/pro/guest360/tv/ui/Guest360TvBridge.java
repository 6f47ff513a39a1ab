package pro.guest360.tv.ui;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The page's window.Guest360Tv. Its calls arrive on a binder thread and are handed to the main
 * thread: Guest360Tv.onReady(version, ok) and Guest360Tv.onStatus(status).
 */
public final class Guest360TvBridge {
    public final kotlin.jvm.functions.Function2<Object, Object, Object> onReady;
    public final kotlin.jvm.functions.Function1 onStatus;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Guest360TvBridge(kotlin.jvm.functions.Function2<Object, Object, Object> onReady, kotlin.jvm.functions.Function1 onStatus) {
        this.onReady = onReady;
        this.onStatus = onStatus;
    }

    /** The page is up: its version (empty when unknown) and whether its content is current. */
    @JavascriptInterface
    public void onReady(String version, boolean ok) {
        String value = version != null ? version : "";
        handler.post(() -> onReady.invoke(value, ok));
    }

    /** The HTTP status of the page's own data request; 200 counts as a sync. */
    @JavascriptInterface
    public void onStatus(int status) {
        handler.post(() -> onStatus.invoke(status));
    }
}
