/*
 * Adapts a composable call to a Function2. invoke ignores the incoming change flags, beyond
 * requiring a non-null Integer, and calls HostScreen with the captured client, visibility flag,
 * result callback and dismiss callback. It passes the flags that updateChangedFlags(1) returns.
 */
package app.pairing.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.pairing.ApiClient;
import runtime.ComposerState;
import runtime.Updates;
import app.ui.AppUtilsKt;

public final class ScreenHost implements Function2<Object, Object, Object> {
    public final ApiClient $client;
    public final boolean $visible;
    public final Function1 $onResult;
    public final Function0 $onDismiss;

    public ScreenHost(ApiClient apiClient, boolean z, Function1 function1, Function0 function0, int flags) {
        this.$client = apiClient;
        this.$visible = z;
        this.$onResult = function1;
        this.$onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerState composer = (ComposerState) obj;
        ((Integer) obj2).getClass();
        int flags = Updates.updateChangedFlags(1);
        AppUtilsKt.HostScreen(this.$client, this.$visible, this.$onResult, this.$onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
