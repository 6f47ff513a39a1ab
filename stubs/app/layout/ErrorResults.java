// Stand-in for kotlin.ResultKt.createFailure (the failed value of runCatching) under an invented name.
package app.layout;

import app.base.Failure;

public final class ErrorResults {
    private ErrorResults() {
    }

    public static Object failure(Throwable exception) {
        return new Failure(exception);
    }
}
