// Stand-in for androidx.compose.runtime.Updater.set (M) and RecomposeScopeImplKt.updateChangedFlags (P) under an obfuscated name.
package v;

import kotlin.jvm.functions.Function2;

import runtime.Updates;

public final class d_2 {
    private d_2() {
    }

    @SuppressWarnings("rawtypes")
    public static void M(Function2 setter, Object value, o_2 composer) {
        Updates.set(setter, value, composer);
    }

    public static int P(int flags) {
        return Updates.updateChangedFlags(flags);
    }
}
