// Stand-in for kotlin.coroutines.EmptyCoroutineContext (collectAsState's default context) under an invented name.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class Scopes {
    public static final Scopes DEFAULT = new Scopes(EmptyCoroutineContext.INSTANCE);

    public final CoroutineContext context;

    public Scopes(CoroutineContext context) {
        this.context = context;
    }
}
