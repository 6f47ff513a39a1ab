// Stand-in for a merged holder of library statics under an obfuscated name: TextUnitKt.getSp(Int),
// SpacerKt.Spacer, and kotlin.ResultKt.throwOnFailure/createFailure (the same as layout.Support).
// createFailure gives t1.h_2, the stand-in for Result.Failure that its callers test for.
package app.layout;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.ResultKt;

public final class E_2 {
    /** value.sp, as the packed TextUnit. */
    public static long m(int value) {
        return TextUnitKt.getSp(value);
    }

    /** Spacer(modifier). */
    public static void c(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** Throws the exception held by a Result failure (ours or kotlin's); does nothing for a success. */
    public static void v(Object result) {
        ResultKt.throwOnFailure(result instanceof t1.h_2 ? ResultKt.createFailure(((t1.h_2) result).exception) : result);
    }

    /** Result.failure(exception), as the failure value that the code tests with instanceof t1.h_2. */
    public static Object i(Throwable exception) {
        return new t1.h_2(exception);
    }
}
