// Stand-in for kotlinx.coroutines.CoroutineScope under an invented name.
package concurrency;

import kotlinx.coroutines.CoroutineScope;

public interface TaskScope extends CoroutineScope {
    /** Returns a real scope as a TaskScope (itself if it already is one); any other value unchanged. */
    static Object wrap(Object scope) {
        if (scope instanceof CoroutineScope && !(scope instanceof TaskScope)) {
            return new M1.ScopeHandle((CoroutineScope) scope);
        }
        return scope;
    }
}
