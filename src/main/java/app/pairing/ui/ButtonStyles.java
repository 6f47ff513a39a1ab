package app.pairing.ui;

/** Holds the composable lambda that draws the button's content. */
public abstract class ButtonStyles {

    public static final C.a_2 buttonContent;

    static {
        ButtonContent invoke = ButtonContent.INSTANCE;
        // Built once at class load; every user shares this wrapper and ButtonContent.INSTANCE.
        buttonContent = new C.a_2(-328483095, false, invoke);
    }
}
