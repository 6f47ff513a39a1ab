// Stand-in for kotlin.ResultKt.createFailure (what is left of a runCatching) under an invented name.
package layout;

public final class Logger {
    /** Result.failure(exception), as t1.h_2; the callers drop it, so the exception is swallowed. */
    public static Object report(Throwable exception) {
        return new t1.h_2(exception);
    }
}
