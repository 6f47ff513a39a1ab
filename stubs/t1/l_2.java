// Stand-in for kotlin.Unit (its INSTANCE) under an obfuscated name.
package t1;

public final class l_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private l_2() {
    }
}
