// Stand-in for kotlin.jvm.functions.Function0<kotlin.Unit> (a `() -> Unit` lambda) under an obfuscated name.
package E1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Unit> {
    Object a();

    @Override
    default Unit invoke() {
        a();
        return Unit.INSTANCE;
    }
}
