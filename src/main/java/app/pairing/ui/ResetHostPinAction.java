package app.pairing.ui;

import app.pairing.SessionStore;

/**
 * Removes the stored PIN hash, failure count and lock time from the preferences,
 * clears the PIN flag, sets the host state to [hostName] and returns the user to the menu.
 */
public final class ResetHostPinAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final androidx.compose.runtime.MutableState hasPin;
    public final androidx.compose.runtime.MutableState hostAddress;
    public final String hostName;
    public final androidx.compose.runtime.MutableState screenState;
    public final SessionStore prefs;

    public ResetHostPinAction(SessionStore sessionStore, String hostName, androidx.compose.runtime.MutableState hasPin, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState screenState) {
        this.prefs = sessionStore;
        this.hostName = hostName;
        this.hasPin = hasPin;
        this.hostAddress = mutableState;
        this.screenState = screenState;
    }

    @Override
    public final kotlin.Unit invoke() {
        // The three keys go together so no failure count or lock time outlives the hash. apply()
        // writes in the background; the states below change without waiting.
        this.prefs.prefs.edit()
                .remove("host_pin_hash")
                .remove("host_pin_failures")
                .remove("host_pin_locked_until")
                .apply();
        Boolean bool = Boolean.FALSE;
        this.hasPin.setValue(bool);
        // The address state takes hostName before the screen returns to the menu.
        this.hostAddress.setValue(this.hostName);
        Destination menu = Destination.Menu;
        this.screenState.setValue(menu);
        return kotlin.Unit.INSTANCE;
    }
}
