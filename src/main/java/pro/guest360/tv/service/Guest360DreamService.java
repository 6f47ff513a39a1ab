/*
 * Shows the paired screen's portal page as the system screensaver, or a clock with a not-paired
 * message when no screen token is stored. onAttachedToWindow makes the dream non-interactive,
 * fullscreen and bright. It then either builds a WebView that loads buildTvUrl with the TvHelper
 * headers or installs the placeholder. The webView field carries that view to
 * onDetachedFromWindow, which tears it down, and dispatchKeyEvent ends the dream on a key press.
 */
package pro.guest360.tv.service;

import pro.guest360.tv.R;

import android.graphics.Color;
import android.service.dreams.DreamService;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import app.pairing.SessionStore;

import kotlin.ResultKt;

import kotlin.ranges.RangesKt;

import app.tv.TvHelper;

import app.web.DreamWebViewClient;

public final class Guest360DreamService extends DreamService {
    public WebView webView;

    public final LinearLayout buildPlaceholder(String message) {
        LinearLayout linearLayout = new LinearLayout(this);
        // Orientation 1 is vertical and gravity 17 centers the title, clock and message on screen;
        // the text sizes below use unit 2, scaled pixels.
        linearLayout.setOrientation(1);
        linearLayout.setGravity(17);
        linearLayout.setBackgroundColor(Color.parseColor("#0B0D12"));
        TextView titleView = new TextView(linearLayout.getContext());
        titleView.setText("TV PORTAL");
        titleView.setTextColor(Color.parseColor("#2DD4BF"));
        titleView.setTextSize(2, 20.0f);
        titleView.setLetterSpacing(0.14f);
        titleView.setGravity(17);
        TextClock textClock = new TextClock(linearLayout.getContext());
        textClock.setFormat24Hour("HH:mm");
        textClock.setFormat12Hour("h:mm a");
        // -1 is the ARGB int for opaque white; the clock picks its 24-hour or 12-hour format to
        // match the system setting.
        textClock.setTextColor(-1);
        textClock.setTextSize(2, 84.0f);
        textClock.setGravity(17);
        TextView messageView = new TextView(linearLayout.getContext());
        messageView.setText(message);
        messageView.setTextColor(Color.parseColor("#94A9BC"));
        messageView.setTextSize(2, 18.0f);
        messageView.setGravity(17);
        messageView.setPadding(0, 24, 0, 0);
        linearLayout.addView(titleView);
        linearLayout.addView(textClock);
        linearLayout.addView(messageView);
        return linearLayout;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Any key press ends the screensaver.
        if (keyEvent.getAction() != 0) {
            return super.dispatchKeyEvent(keyEvent);
        }
        finish();
        return true;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        setInteractive(false);
        setFullscreen(true);
        setScreenBright(true);
        SessionStore sessionStore = new SessionStore(this);
        String screenToken = sessionStore.getScreenToken();
        if (screenToken != null) {
            WebView newView = new WebView(this);
            newView.setBackgroundColor(Color.parseColor("#0B0D12"));
            newView.setFocusable(false);
            newView.setVerticalScrollBarEnabled(false);
            newView.setHorizontalScrollBarEnabled(false);
            WebSettings settings = newView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            // Cache mode -1 is the default mode, mixed content mode 1 blocks http resources on an
            // https page, and text zoom 100 stops the system font scale from resizing page text.
            settings.setCacheMode(-1);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setMixedContentMode(1);
            settings.setTextZoom(100);
            settings.setMinimumFontSize(1);
            settings.setMinimumLogicalFontSize(1);
            settings.setAllowFileAccess(false);
            settings.setAllowContentAccess(false);
            newView.setWebViewClient(new DreamWebViewClient(this));
            // The stored overscan percentage defaults to 0 and is limited to 0 to 5 before the URL
            // is built.
            newView.loadUrl(TvHelper.buildTvUrl(screenToken, RangesKt.coerceIn(sessionStore.prefs.getInt("overscan_pct", 0), 0, 5)), TvHelper.getHeaders());
            this.webView = newView;
            setContentView(newView);
            return;
        }
        String string = getString(R.string.dream_not_paired);
        setContentView(buildPlaceholder(string));
    }

    @Override
    public final void onDetachedFromWindow() {
        WebView current = this.webView;
        if (current != null) {
            try {
                current.stopLoading();
                current.destroy();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        // The field is cleared even when teardown throws, so it never keeps pointing at a
        // destroyed view.
        this.webView = null;
        super.onDetachedFromWindow();
    }
}
