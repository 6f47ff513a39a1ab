/*
 * Coroutine that requests focus on the captured FocusRequester each time it runs. create copies
 * the requester into a new instance and records the scope there, and invoke runs that instance at
 * once. invokeSuspend never suspends and returns Unit even when the request fails.
 */
package app.pairing.ui;

import kotlinx.coroutines.CoroutineScope;

public final class ReleaseOnStopCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public Object scope;
	public final androidx.compose.ui.focus.FocusRequester releasable;

	public ReleaseOnStopCoroutine(androidx.compose.ui.focus.FocusRequester releasable, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.releasable = releasable;
	}

	@Override
	public final Object invoke(Object scopeArg, Object continuationArg) {
		return ((ReleaseOnStopCoroutine)this.create((CoroutineScope)scopeArg, (kotlin.coroutines.Continuation)continuationArg)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object scopeArg, kotlin.coroutines.Continuation continuation) {
		ReleaseOnStopCoroutine coroutine = new ReleaseOnStopCoroutine(releasable, continuation);
		coroutine.scope = scopeArg;
		return (kotlin.coroutines.Continuation)coroutine;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		CoroutineScope coroutineScope = (CoroutineScope)scope;
		androidx.compose.ui.focus.FocusRequester target = releasable;

		try {
			// A throw from requestFocus is caught and turned into a failure value that is then
			// discarded, so callers see normal completion.
			target.requestFocus();
		} catch(Throwable error) {
			kotlin.ResultKt.createFailure(error);
		}
		return kotlin.Unit.INSTANCE;
	}
}
