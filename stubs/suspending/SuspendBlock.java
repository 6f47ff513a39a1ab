// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under an invented name (real method names).
package suspending;

import concurrency.TaskScope;
import continuations.ResumeHandle;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda implements ResumeHandle {
    public SuspendBlock(int arity, ResumeHandle completion) {
        super(arity, completion);
    }

    public abstract ResumeHandle create(Object value, ResumeHandle completion);

    /** Called by the coroutine machinery (launch, LaunchedEffect) with a real scope and completion. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) create(TaskScope.wrap(value), ResumeHandle.wrap(completion));
    }
}
