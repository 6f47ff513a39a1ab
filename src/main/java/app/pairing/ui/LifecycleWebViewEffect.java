/*
 * DisposableEffect body that registers a WebViewLifecycleObserver on the owner's lifecycle and
 * returns a DisposeAction carrying that owner and observer. The observer shares the three state
 * holders passed in here.
 */
package app.pairing.ui;

import androidx.lifecycle.LifecycleOwner;

import effects.DisposeAction;

public final class LifecycleWebViewEffect implements kotlin.jvm.functions.Function1 {
	public final LifecycleOwner lifecycleOwner;
	public final androidx.compose.runtime.MutableState webViewState;
	public final androidx.compose.runtime.MutableState loadedState;
	public final androidx.compose.runtime.MutableState failedState;

	public LifecycleWebViewEffect(LifecycleOwner lifecycleOwner, androidx.compose.runtime.MutableState webViewState, androidx.compose.runtime.MutableState loadedState, androidx.compose.runtime.MutableState failedState) {
		this.lifecycleOwner = lifecycleOwner;
		this.webViewState = webViewState;
		this.loadedState = loadedState;
		this.failedState = failedState;
	}

	@Override
	public final Object invoke(Object scopeArg) {
		v.E_2 scope = (v.E_2) scopeArg;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
		// A fresh LongRef per effect run starts at 0, so a new registration has no recorded pause
		// time and cannot trigger the long-background reload on its first start.
		kotlin.jvm.internal.Ref.LongRef pausedAt = new kotlin.jvm.internal.Ref.LongRef();
		final WebViewLifecycleObserver observer = new WebViewLifecycleObserver(pausedAt, webViewState, loadedState, failedState);
		lifecycleOwner.getLifecycle().addObserver(observer);
		return new DisposeAction(2, lifecycleOwner, observer);
	}
}
