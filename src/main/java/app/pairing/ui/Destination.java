package app.pairing.ui;

/**
 * Navigation targets as plain constants, with no data or behaviour attached.
 */
public enum Destination {
    Menu,
    PinUnlock,
    PinSet,
    ScreensaverInfo,
    AutoLaunchInfo,
    Diagnostics,
    ConfirmUnpair
}
