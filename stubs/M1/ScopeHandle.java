// Stand-in for a real kotlinx.coroutines.CoroutineScope seen under the obfuscated scope names
// (M1.v_2, concurrency.TaskScope): forwards its context.
package M1;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeHandle implements v_2, concurrency.TaskScope {
    public final CoroutineScope delegate;

    public ScopeHandle(CoroutineScope delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return delegate.getCoroutineContext();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
