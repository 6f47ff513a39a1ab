package app.pairing.ui;

/**
 * Writes a fixed value into a state, chosen by [stage]: stages 0 to 4 set [Destination.Menu],
 * 5 sets [Destination.PinSet], 6 sets [Destination.Diagnostics], 7 sets
 * [Destination.ConfirmUnpair], 8 sets true and any other stage sets false.
 */
public final class ScreenSwitchAction implements E1.a_2 {
    public final v.U_2 screenState;
    public final int stage;

    public ScreenSwitchAction(v.U_2 screenState, int stage) {
        this.stage = stage;
        this.screenState = screenState;
    }

    @Override
    public final Object a() {
        // Stages 0 to 4 all give Menu. The same state receives Destination values for 0 to 7 but
        // Boolean for all others, so callers must pair stage with a state of matching type.
        switch (stage) {
            case 0:
                Destination menu0 = Destination.Menu;
                this.screenState.setValue(menu0);
                return kotlin.Unit.INSTANCE;
            case 1:
                Destination menu = Destination.Menu;
                this.screenState.setValue(menu);
                return kotlin.Unit.INSTANCE;
            case 2:
                Destination menu1 = Destination.Menu;
                this.screenState.setValue(menu1);
                return kotlin.Unit.INSTANCE;
            case 3:
                Destination menu2 = Destination.Menu;
                this.screenState.setValue(menu2);
                return kotlin.Unit.INSTANCE;
            case 4:
                Destination menu3 = Destination.Menu;
                this.screenState.setValue(menu3);
                return kotlin.Unit.INSTANCE;
            case 5:
                Destination pinSet = Destination.PinSet;
                this.screenState.setValue(pinSet);
                return kotlin.Unit.INSTANCE;
            case 6:
                Destination diagnostics = Destination.Diagnostics;
                this.screenState.setValue(diagnostics);
                return kotlin.Unit.INSTANCE;
            case 7:
                Destination confirmUnpair = Destination.ConfirmUnpair;
                this.screenState.setValue(confirmUnpair);
                return kotlin.Unit.INSTANCE;
            // From here on the value is a Boolean, not a Destination.
            case 8:
                Boolean bool1 = Boolean.valueOf(true);
                this.screenState.setValue(bool1);
                return kotlin.Unit.INSTANCE;
            // Any other stage, including negative ones and 9 and up, writes false.
            default:
                Boolean bool2 = Boolean.valueOf(false);
                this.screenState.setValue(bool2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
