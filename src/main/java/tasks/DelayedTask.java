package tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.WebView;

import app.pairing.ui.BoardImageFiles;

import java.io.FileOutputStream;
import java.io.IOException;

/** Action 1: saves what the WebView shows as the board image of key (a PNG). */
public final class DelayedTask implements Runnable {
    public final androidx.compose.runtime.MutableState webViewState;
    public final Context context;
    public final String key;
    public final int action;

    public DelayedTask(androidx.compose.runtime.MutableState webViewState, Context context, String key, int action) {
        this.webViewState = webViewState;
        this.context = context;
        this.key = key;
        this.action = action;
    }

    @Override
    public final void run() {
        WebView webView = (WebView) webViewState.getValue();
        // A view that is gone or not measured has nothing to draw. The measured size is used, as it
        // is the laid-out size of the full-screen view.
        if (webView == null || webView.getMeasuredWidth() <= 0 || webView.getMeasuredHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(BoardImageFiles.boardImageFile(context, key))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // The snapshot is dropped when the file cannot be written.
        } finally {
            bitmap.recycle();
        }
    }
}
