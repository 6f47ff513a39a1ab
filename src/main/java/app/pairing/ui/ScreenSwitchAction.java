/*
 * Zero-argument action that writes one value into the given state each time it runs. The value is
 * chosen by the stage fixed at construction. Stages 0 to 7 write Destination values and any other
 * stage writes a Boolean, so the caller must pair the stage with a state that holds that kind of
 * value.
 */
package app.pairing.ui;

/**
 * Writes a fixed value into a state, chosen by [stage]: stages 0 to 4 set [Destination.Menu],
 * 5 sets [Destination.PinSet], 6 sets [Destination.Diagnostics], 7 sets
 * [Destination.ConfirmUnpair], 8 sets true and any other stage sets false.
 */
public final class ScreenSwitchAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final androidx.compose.runtime.MutableState screenState;
    public final int stage;

    public ScreenSwitchAction(androidx.compose.runtime.MutableState screenState, int stage) {
        this.stage = stage;
        this.screenState = screenState;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Each instance writes the same value on every call; e.g. stage 3 always writes
        // Destination.Menu, as stages 0, 1, 2 and 4 also do.
        switch (stage) {
            case 0:
                this.screenState.setValue(Destination.Menu);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.screenState.setValue(Destination.Menu);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.screenState.setValue(Destination.Menu);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.screenState.setValue(Destination.Menu);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.screenState.setValue(Destination.Menu);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.screenState.setValue(Destination.PinSet);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.screenState.setValue(Destination.Diagnostics);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.screenState.setValue(Destination.ConfirmUnpair);
                return kotlin.Unit.INSTANCE;
            // Stage 8 writes true; any other stage outside 0 to 8, such as 9 or -1, writes false.
            case 8:
                this.screenState.setValue(true);
                return kotlin.Unit.INSTANCE;
            default:
                this.screenState.setValue(false);
                return kotlin.Unit.INSTANCE;
        }
    }
}
