// Stand-in for kotlin.jvm.internal.Ref.LongRef (field d = element) under an obfuscated name.
package F1;

public final class s_2 {
    public long d;
}
