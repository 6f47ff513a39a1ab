// Stand-in for androidx.compose.runtime.Updater.set and RecomposeScopeImplKt.updateChangedFlags under an invented name.
package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class Updates {
    private Updates() {
    }

    /** Updater.set: stores value and applies setter to the node when inserting or when value changed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void set(Function2 setter, Object value, androidx.compose.runtime.Composer composer) {
        Object v = LocalMap.unwrap(value);
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), v)) {
            composer.updateRememberedValue(v);
            composer.apply(v, setter);
        }
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
