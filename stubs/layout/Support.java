// Stand-in for a merged holder of library statics under an invented name: TextUnitKt.getSp(Int),
// SpacerKt.Spacer, and kotlin.ResultKt.throwOnFailure/createFailure (the same as app.layout.E_2).
// createFailure gives t1.h_2, the stand-in for Result.Failure.
package layout;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.ResultKt;

import uicore.UiModifier;

public final class Support {
    /** value.sp, as the packed TextUnit. */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    /** Spacer(modifier). */
    public static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(UiModifier.unwrap(modifier), composer, 0);
    }

    /** Throws the exception held by a Result failure (ours or kotlin's); does nothing for a success. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result instanceof t1.h_2 ? ResultKt.createFailure(((t1.h_2) result).exception) : result);
    }

    public static Object createFailure(Throwable exception) {
        return new t1.h_2(exception);
    }
}
