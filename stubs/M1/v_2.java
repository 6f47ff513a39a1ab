// Stand-in for kotlinx.coroutines.CoroutineScope under an obfuscated name.
package M1;

import kotlinx.coroutines.CoroutineScope;

public interface v_2 extends CoroutineScope {
    /** Returns a real scope as a v_2 (itself if it already is one); any other value unchanged. */
    static Object wrap(Object scope) {
        if (scope instanceof CoroutineScope && !(scope instanceof v_2)) {
            return new ScopeHandle((CoroutineScope) scope);
        }
        return scope;
    }
}
