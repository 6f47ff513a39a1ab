// Stand-in for kotlin.jvm.functions.Function3 under an obfuscated name (invoke = d).
package E1;

import kotlin.jvm.functions.Function3;

@SuppressWarnings("rawtypes")
public interface f_2 extends Function3 {
    Object d(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return d(p1, p2, p3);
    }
}
