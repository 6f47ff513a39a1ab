package app.pairing.ui;

/** Sets the enabled flag, stores [value] as the text and returns to the menu. */
public final class SetHostAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final v.U_2 enabled;
    public final v.U_2 screenState;
    public final v.U_2 text;
    public final String value;

    public SetHostAction(String value, v.U_2 enabled, v.U_2 text, v.U_2 screenState) {
        this.value = value;
        this.enabled = enabled;
        this.text = text;
        this.screenState = screenState;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Flag and text are written before screenState, so they are already set when the menu
        // shows.
        Boolean bool = Boolean.TRUE;
        this.enabled.setValue(bool);
        this.text.setValue(this.value);
        Destination menu = Destination.Menu;
        this.screenState.setValue(menu);
        return kotlin.Unit.INSTANCE;
    }
}
