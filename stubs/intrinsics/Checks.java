// Stand-in for kotlin.jvm.internal.Intrinsics under an invented name (the same as internal.Checks).
package intrinsics;

public final class Checks extends internal.Checks {
    private Checks() {
    }
}
