package app.pairing.ui;

/**
 * Navigation targets as plain constants, with no data or behaviour attached.
 */
public enum Destination {
    Menu,
    PinUnlock,
    SetPin,
    PinNotice,
    OverlayPermission,
    About,
    Unpair;

    // The same screens under the names the pairing-side actions use.
    public static final Destination PinSet = SetPin;
    public static final Destination ScreensaverInfo = PinNotice;
    public static final Destination Diagnostics = About;
    public static final Destination ConfirmUnpair = Unpair;
}
