package app.pairing.ui;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Coroutine block that asks $focusRequester for focus. A failing request is caught so the
 * exception does not reach the launching scope.
 */
public final class SafeCallLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final FocusRequester $focusRequester;

    public SafeCallLambda(FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.$focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy made by create, not this instance. invokeSuspend never suspends, so
        // Unit is returned directly.
        SafeCallLambda safeCallLambda = (SafeCallLambda) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit done = Unit.INSTANCE;
        safeCallLambda.invokeSuspend(done);
        return done;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SafeCallLambda safeCallLambda = new SafeCallLambda(this.$focusRequester, continuation);
        safeCallLambda.L$0 = obj;
        return safeCallLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        FocusRequester focusRequester = this.$focusRequester;
        // focus requests may fail when the target is not attached yet
        try {
            focusRequester.requestFocus();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
