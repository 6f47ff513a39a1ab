// Stand-in for kotlin.jvm.functions.Function1 under an obfuscated name (invoke = g).
package E1;

public interface c_2 extends functions.Callback1 {
    Object g(Object p1);

    @Override
    default Object invoke(Object p1) {
        return g(p1);
    }
}
