/*
 * Zero-argument action that, on each run, sets enabled to true, copies the string captured at
 * construction into text, then sets screenState to Destination.Menu.
 */
package app.pairing.ui;

/** Sets the enabled flag, stores [value] as the text and returns to the menu. */
public final class SetHostAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final androidx.compose.runtime.MutableState enabled;
    public final androidx.compose.runtime.MutableState screenState;
    public final androidx.compose.runtime.MutableState text;
    public final String value;

    public SetHostAction(String value, androidx.compose.runtime.MutableState enabled, androidx.compose.runtime.MutableState text, androidx.compose.runtime.MutableState screenState) {
        this.value = value;
        this.enabled = enabled;
        this.text = text;
        this.screenState = screenState;
    }

    @Override
    public final kotlin.Unit invoke() {
        Boolean bool = Boolean.TRUE;
        this.enabled.setValue(bool);
        this.text.setValue(this.value);
        Destination menu = Destination.Menu;
        // Written last, so when the menu is selected, enabled and text already hold their new
        // values.
        this.screenState.setValue(menu);
        return kotlin.Unit.INSTANCE;
    }
}
