/*
 * Coroutine that asks the captured FocusRequester to take focus when it runs. create builds a new
 * instance with the same requester and stores the incoming scope in its scope field. invoke runs
 * that instance directly to invokeSuspend, which completes without suspending and always returns
 * Unit.
 */
package app.pairing.ui;

import kotlinx.coroutines.CoroutineScope;

/**
 * Calls b() on the releasable once per run. create() copies the scope into a new instance.
 */
public final class ReleaseOnDisposeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public Object scope;
	public final androidx.compose.ui.focus.FocusRequester releasable;

	public ReleaseOnDisposeCoroutine(androidx.compose.ui.focus.FocusRequester releasable, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.releasable = releasable;
	}

	@Override
	public final Object invoke(Object scopeArg, Object continuationArg) {
		return ((ReleaseOnDisposeCoroutine)this.create((CoroutineScope)scopeArg, (kotlin.coroutines.Continuation)continuationArg)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object scopeArg, kotlin.coroutines.Continuation continuation) {
		ReleaseOnDisposeCoroutine coroutine = new ReleaseOnDisposeCoroutine(releasable, continuation);
		coroutine.scope = scopeArg;
		return (kotlin.coroutines.Continuation)coroutine;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		CoroutineScope coroutineScope = (CoroutineScope)scope;
		androidx.compose.ui.focus.FocusRequester target = releasable;

		// Any Throwable from b() is caught and passed to kotlin.ResultKt.createFailure instead of propagating.
		try {
			// requestFocus can throw when the requester is not attached to a focusable node. The
			// failure value built in the catch is not kept, so the coroutine still completes
			// normally.
			target.requestFocus();
		} catch(Throwable error) {
			kotlin.ResultKt.createFailure(error);
		}
		return kotlin.Unit.INSTANCE;
	}
}
