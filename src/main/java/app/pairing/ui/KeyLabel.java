package app.pairing.ui;

import androidx.compose.runtime.Composer;

import app.ui.settings.SettingsContent;

/**
 * Content of a keypad key: the key's label. The variant picks the body of a shared lambda class;
 * the key label (1) is the only one.
 */
public final class KeyLabel implements kotlin.jvm.functions.Function3 {
    public final String key;

    public KeyLabel(String key, int variant) {
        this.key = key;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        SettingsContent.KeyLabelText(key, (Composer) composerArg, 0);
        return kotlin.Unit.INSTANCE;
    }
}
