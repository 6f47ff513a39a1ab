// Stand-in for kotlin.coroutines.Continuation under an invented name.
package continuations;

import kotlin.coroutines.Continuation;

public interface ResumeHandle extends Continuation<Object> {
    /** Returns c itself if it already is a ResumeHandle, else one that forwards to it. */
    @SuppressWarnings("unchecked")
    static ResumeHandle wrap(Continuation<?> c) {
        if (c == null || c instanceof ResumeHandle) {
            return (ResumeHandle) c;
        }
        return new x1.ContinuationHandle((Continuation<Object>) c);
    }
}
