// Stand-in for kotlin.Result.Failure under an invented name; the same failure type as t1.h_2.
package app.base;

public final class Failure extends t1.h_2 {
    public Failure(Throwable exception) {
        super(exception);
    }
}
