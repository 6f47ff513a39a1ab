/*
 * Outer composable that turns the network monitor's state flow into Compose state and hands it to
 * the main screen content. On each pass that is not skipped, it collects the flow, seeded with the
 * flow's current value. It then hosts a composable lambda that wraps MainContent with that state,
 * so each new emitted value recomposes whatever reads the status.
 */
package app.screen;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.Unit;

import content.ContentHost;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;

import lambdas.Lambdas;

import network.NetworkMonitor;

import pro.guest360.tv.MainActivity;

import runtime.Composer;

public final class NetworkGate implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public NetworkGate(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        Composer composer = (Composer) composerArg;
        // Skipped when the change flags report no change and the composer allows skipping.
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MainActivity mainActivity = this.activity;
            NetworkMonitor networkHolder = mainActivity.networkMonitor;
            // networkMonitor must be set before first composition, or an uninitialized-property
            // exception is thrown.
            if (networkHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("networkMonitor");
                throw null;
            }
            EmptyCoroutineContext scopes = EmptyCoroutineContext.INSTANCE;
            StateFlow<Object> statusFlow = (StateFlow<Object>) networkHolder.stateFlow;
            // Seeding with the current value gives the first frame a real status instead of
            // waiting for an emission.
            State status = SnapshotStateKt.collectAsState(statusFlow, statusFlow.getValue(), scopes, composer, 0, 0);
            // The fixed key identifies this lambda's group, so the composer keeps it across
            // recompositions.
            ContentHost.setContent(Lambdas.composableLambda(1086678103, new MainContent(mainActivity, status), composer), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
