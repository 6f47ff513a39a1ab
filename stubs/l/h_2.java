// Stand-in for R8's enum-unboxing ordinal helper (unboxed value 1..n to ordinal) under an obfuscated name.
package l;

public final class h_2 {
    private h_2() {
    }

    public static int b(int value) {
        return value - 1;
    }
}
