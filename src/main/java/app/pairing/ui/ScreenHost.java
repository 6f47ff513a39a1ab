package app.pairing.ui;

import core.Done;
import functions.Callback;
import functions.Callback1;
import functions.Callback2;
import app.pairing.ApiClient;
import runtime.ComposerState;
import runtime.Updates;
import app.ui.AppUtilsKt;

/**
 * Wraps HostScreen as a composable lambda with its arguments fixed at construction.
 */
public final class ScreenHost implements Callback2 {
    public final ApiClient $state;
    public final boolean $visible;
    public final Callback1 $onResult;
    public final Callback $onDismiss;

    public ScreenHost(ApiClient apiClient, boolean z, Callback1 function1, Callback function0, int flags) {
        this.$state = apiClient;
        this.$visible = z;
        this.$onResult = function1;
        this.$onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerState composer = (ComposerState) obj;
        ((Integer) obj2).getClass();
        // The incoming changed mask is discarded. HostScreen always receives
        // updateChangedFlags(1).
        int flags = Updates.updateChangedFlags(1);
        AppUtilsKt.HostScreen(this.$state, this.$visible, this.$onResult, this.$onDismiss, composer, flags);
        return Done.INSTANCE;
    }
}
