/*
 * Coroutine that raises a retry counter by one when retries are enabled, no PairSession is stored
 * in errorState and loadState is not ConnectionState.Loading. It reads the states once and never
 * suspends. create copies the captured flag and states into a fresh instance for each run.
 */
package app.pairing.ui;

import kotlinx.coroutines.CoroutineScope;

import app.pairing.PairSession;

public final class RetryCheckCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final boolean isEnabled;
	public final androidx.compose.runtime.MutableState errorState;
	public final androidx.compose.runtime.MutableState loadState;
	public final androidx.compose.runtime.MutableIntState retryState;

	public RetryCheckCoroutine(boolean isEnabled, androidx.compose.runtime.MutableState errorState, androidx.compose.runtime.MutableState loadState, androidx.compose.runtime.MutableIntState retryState, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.isEnabled = isEnabled;
		this.errorState = errorState;
		this.loadState = loadState;
		this.retryState = retryState;
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((RetryCheckCoroutine)this.create((CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
		return new RetryCheckCoroutine(this.isEnabled, this.errorState, this.loadState, this.retryState, continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.ResultKt.throwOnFailure(result);

		// All three conditions must hold. With isEnabled true, a null session and state Loading,
		// the counter stays put; with any other state it rises, say from 2 to 3. A non-null
		// errorState value must be a PairSession or the cast throws.
		if (isEnabled && (PairSession)errorState.getValue() == null && (ConnectionState)loadState.getValue() != ConnectionState.Loading) {
			retryState.setIntValue(retryState.getIntValue() + 1);
		}

		return kotlin.Unit.INSTANCE;
	}
}
