/*
 * Coroutine that, when delayValue is positive, zeroes a counter and asks MainScreen.reloadWebView
 * to reload using the url, client and progress states. create copies all five captured values into
 * a new instance for each run, and invoke runs it at once. Nothing in invokeSuspend suspends.
 */
package app.pairing.ui;

import kotlinx.coroutines.CoroutineScope;

import screens.MainScreen;

public final class ReloadOnChangeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final int delayValue;
	public final androidx.compose.runtime.MutableIntState counterState;
	public final androidx.compose.runtime.MutableState urlState;
	public final androidx.compose.runtime.MutableState clientState;
	public final androidx.compose.runtime.MutableState progressState;

	public ReloadOnChangeCoroutine(int delayValue, androidx.compose.runtime.MutableIntState counterState, androidx.compose.runtime.MutableState urlState, androidx.compose.runtime.MutableState clientState, androidx.compose.runtime.MutableState progressState, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.delayValue = delayValue;
		this.counterState = counterState;
		this.urlState = urlState;
		this.clientState = clientState;
		this.progressState = progressState;
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((ReloadOnChangeCoroutine)this.create((CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
		return new ReloadOnChangeCoroutine(this.delayValue, this.counterState, this.urlState, this.clientState, this.progressState, continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		// A zero or negative delayValue leaves every state untouched. For example, 0 is a no-op,
		// while 3 zeroes the counter and reloads.
		if (delayValue > 0) {
			// The counter is reset before the reload call, so anything reading it during the
			// reload already sees 0.
			counterState.setIntValue(0);
			androidx.compose.runtime.MutableState url = urlState;
			MainScreen.reloadWebView(url, clientState, progressState);
		}

		return kotlin.Unit.INSTANCE;
	}
}
