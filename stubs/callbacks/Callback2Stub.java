// Stand-in for an R8-merged group of no-op Kotlin lambdas `{ _: String?, _: Boolean -> }` (kotlin.jvm.functions.Function2).
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Callback2Stub implements Function2<Object, Object, Object> {
    public final int selector;

    public Callback2Stub(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return Unit.INSTANCE;
    }
}
