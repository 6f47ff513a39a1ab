// Stand-in for an R8-merged group of no-op Kotlin lambdas `{ _: String?, _: Boolean -> }` (kotlin.jvm.functions.Function2).
package callbacks;

import functions.Callback2;
import kotlin.Unit;

public final class Callback2Stub implements Callback2 {
    public final int selector;

    public Callback2Stub(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return Unit.INSTANCE;
    }
}
