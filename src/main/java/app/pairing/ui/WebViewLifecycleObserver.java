/*
 * Lifecycle observer that pauses the WebView in webViewState when its owner stops and resumes it
 * when the owner starts again. If the gap was too long, it reloads through
 * MainScreen.reloadWebView. pauseTime carries the stop time between the two events. Events other
 * than start and stop fall through to the break and do nothing.
 */
package app.pairing.ui;

import android.os.SystemClock;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import screens.MainScreen;

public final class WebViewLifecycleObserver implements LifecycleEventObserver {
	public final kotlin.jvm.internal.Ref.LongRef pauseTime;
	public final androidx.compose.runtime.MutableState webViewState;
	public final androidx.compose.runtime.MutableState reloadAction;
	public final androidx.compose.runtime.MutableState reloadFlag;

	public WebViewLifecycleObserver(kotlin.jvm.internal.Ref.LongRef pauseTime, androidx.compose.runtime.MutableState webViewState, androidx.compose.runtime.MutableState reloadAction, androidx.compose.runtime.MutableState reloadFlag) {
		this.pauseTime = pauseTime;
		this.webViewState = webViewState;
		this.reloadAction = reloadAction;
		this.reloadFlag = reloadFlag;
	}

	@Override
	public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
		// The switch uses Lifecycle.Event ordinals directly: 1 is ON_START and 4 is ON_STOP.
		int ordinal = event.ordinal();
		kotlin.jvm.internal.Ref.LongRef pausedAt = pauseTime;
		androidx.compose.runtime.MutableState webViewRef = webViewState;

		switch (ordinal) {
			case 1:
				WebView timersView = (WebView) webViewRef.getValue();
				if (timersView != null) {
					timersView.resumeTimers();
				}
				// webViewState is read again for each call, so each step is skipped on its own
				// when no WebView is stored.
				WebView resumeView = (WebView) webViewRef.getValue();
				if (resumeView != null) {
					resumeView.onResume();
				}
				// reload when the app was in the background for more than 30 minutes
				if (pausedAt.element > 0L && SystemClock.elapsedRealtime() - pausedAt.element > 1800000L) {
					// A zero pause time means no stop was recorded, so there is no reload. Stopped
					// at 1,000,000 ms and started at 2,900,000 ms gives 1,900,000 ms, over the
					// limit, so it reloads.
					MainScreen.reloadWebView(reloadAction, webViewRef, reloadFlag);
				}

				// Clearing the stamp makes a second start without a stop in between skip the
				// reload check.
				pausedAt.element = 0L;
			// After the start branch, control falls through to this break.
			case 2:
			case 3:
			default:
				break;
			case 4:
				// elapsedRealtime keeps counting during deep sleep, so time spent with the device
				// asleep still counts toward the background gap.
				pausedAt.element = SystemClock.elapsedRealtime();
				WebView pauseView = (WebView) webViewRef.getValue();
				if (pauseView != null) {
					pauseView.onPause();
				}
				WebView pauseTimersView = (WebView) webViewRef.getValue();
				if (pauseTimersView != null) {
					pauseTimersView.pauseTimers();
				}
		}

	}
}
