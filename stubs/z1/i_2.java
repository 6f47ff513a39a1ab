// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under an obfuscated name
// (h = create, j = invokeSuspend, e = invoke).
package z1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda implements c_2, E1.e_2 {
    public i_2(int arity, x1.c_2 completion) {
        super(arity, completion);
    }

    public abstract x1.c_2 h(Object value, x1.c_2 completion);

    public abstract Object j(Object result);

    /** Called by the coroutine machinery (launch, LaunchedEffect) with a real scope and completion. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) h(M1.v_2.wrap(value), x1.c_2.wrap(completion));
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return j(result);
    }

    /** Called as a suspend function (withContext, coroutineScope) with a real scope and continuation. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        return e(M1.v_2.wrap(scope), x1.c_2.wrap((Continuation<?>) continuation));
    }
}
