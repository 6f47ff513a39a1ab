// Stand-in for kotlin.Result.Failure (a failed Result value holding its exception) under an obfuscated name.
package t1;

import java.io.Serializable;

public class h_2 implements Serializable {
    public final Throwable exception;

    public h_2(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h_2 && exception.equals(((h_2) other).exception);
    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
