package app.pairing.ui;

/** Visual variants of the shared button; call sites pick one. */
public enum ButtonStyle {
    /**
     * Declaration order fixes ordinal() and values(); Primary is 0.
     */
    Primary,
    Secondary,
    Danger
}
