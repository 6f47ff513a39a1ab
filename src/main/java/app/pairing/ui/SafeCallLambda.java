package app.pairing.ui;

import concurrency.TaskScope;
import continuations.ResumeHandle;
import core.Done;
import focus.FocusHandle;
import functions.Callback2;
import layout.Support;
import suspending.SuspendBlock;

/**
 * Coroutine block that asks $action for focus. A failing request is caught so the exception does
 * not reach the launching scope.
 */
public final class SafeCallLambda extends SuspendBlock implements Callback2 {
    public Object L$0;
    public final FocusHandle $action;

    public SafeCallLambda(FocusHandle focusHandle, ResumeHandle continuation) {
        super(2, continuation);
        this.$action = focusHandle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy made by create, not this instance. invokeSuspend never suspends, so
        // Done is returned directly.
        SafeCallLambda safeCallLambda = (SafeCallLambda) create((TaskScope) obj, (ResumeHandle) obj2);
        kotlin.Unit done = Done.INSTANCE;
        safeCallLambda.invokeSuspend(done);
        return done;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        SafeCallLambda safeCallLambda = new SafeCallLambda(this.$action, continuation);
        safeCallLambda.L$0 = obj;
        return safeCallLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Support.throwOnFailure(obj);
        TaskScope scope = (TaskScope) this.L$0;
        FocusHandle focusHandle = this.$action;
        // focus requests may fail when the target is not attached yet
        try {
            focusHandle.requestFocus();
        } catch (Throwable th) {
            Support.createFailure(th);
        }
        return Done.INSTANCE;
    }
}
