// Stand-in for kotlin.coroutines.Continuation under an obfuscated name.
package x1;

import kotlin.coroutines.Continuation;

public interface c_2 extends Continuation<Object> {
    /** Returns c itself if it already is a c_2, else a c_2 that forwards to it. */
    @SuppressWarnings("unchecked")
    static c_2 wrap(Continuation<?> c) {
        if (c == null || c instanceof c_2) {
            return (c_2) c;
        }
        return new ContinuationHandle((Continuation<Object>) c);
    }
}
