// Stand-in for kotlin.NoWhenBranchMatchedException under an invented name.
package concurrency;

import kotlin.NoWhenBranchMatchedException;

public final class NoBranchException extends NoWhenBranchMatchedException {
    public NoBranchException() {
        super();
    }
}
