// Stand-in for a real kotlin.coroutines.Continuation seen under the obfuscated continuation names
// (x1.c_2, z1.c_2, continuations.ResumeHandle): forwards context and resumption to it.
package x1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ContinuationHandle implements z1.c_2, continuations.ResumeHandle {
    public final Continuation<Object> delegate;

    public ContinuationHandle(Continuation<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
