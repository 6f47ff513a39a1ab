/*
 * Coroutine that keeps the last seen enabled value in screensaverState and may reload the web view
 * when that value turns on. Each run compares the new enabled flag with the stored one and, on a
 * rise, may call MainScreen.reloadWebView with the pending, retry and callback states. It then
 * stores the new flag for the next comparison.
 */
package app.pairing.ui;

import kotlinx.coroutines.CoroutineScope;

import screens.MainScreen;

public final class ScreensaverStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final boolean enabled;
	public final androidx.compose.runtime.MutableState screensaverState;
	public final androidx.compose.runtime.MutableState pendingState;
	public final androidx.compose.runtime.MutableState lockState;
	public final androidx.compose.runtime.MutableState retryState;
	public final androidx.compose.runtime.MutableState callbackState;

	public ScreensaverStateCoroutine(boolean enabled, androidx.compose.runtime.MutableState screensaverState, androidx.compose.runtime.MutableState pendingState, androidx.compose.runtime.MutableState lockState, androidx.compose.runtime.MutableState retryState, androidx.compose.runtime.MutableState callbackState, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.enabled = enabled;
		this.screensaverState = screensaverState;
		this.pendingState = pendingState;
		this.lockState = lockState;
		this.retryState = retryState;
		this.callbackState = callbackState;
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((ScreensaverStateCoroutine)this.create((CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
		return new ScreensaverStateCoroutine(this.enabled, this.screensaverState, this.pendingState, this.lockState, this.retryState, this.callbackState, continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		// previousState must hold a non-null Boolean, since it is unboxed in the rising-edge test.
		androidx.compose.runtime.MutableState previousState = screensaverState;
		boolean current = enabled;
		// reload only when switching from disabled to enabled
		if (current && !(Boolean)previousState.getValue()) {
			androidx.compose.runtime.MutableState pending = pendingState;
			// Even on a rising edge, the reload needs pendingState true or lockState false. For
			// example, previous false, enabled true, pending false and lock true gives no reload.
			// Both states must hold non-null Booleans.
			if ((Boolean)pending.getValue() || !(Boolean)lockState.getValue()) {
				MainScreen.reloadWebView(pending, retryState, callbackState);
			}
		}

		// This is written on every run, including runs that did not reload, so a repeated true
		// does not reload again.
		previousState.setValue(current);
		return kotlin.Unit.INSTANCE;
	}
}
