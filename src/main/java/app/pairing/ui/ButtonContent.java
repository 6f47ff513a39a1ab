/*
 * Draws the pairing-info button label. The single instance is invoked with a scope, a composer and
 * an int of changed bits. It either calls composer.P() or reads the pair_info_button string and
 * passes it to W0.Q_2.b with E_2.m(14) and bold weight.
 */
package app.pairing.ui;

import pro.guest360.tv.R;

/** Content of the button: its label text. */
public final class ButtonContent implements kotlin.jvm.functions.Function3 {
    public static final ButtonContent INSTANCE = new ButtonContent();

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        v.o_2 composer = (v.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Takes the composer.P() path only when the 17-mask of changed equals 16 and composer.C()
        // is true; e.g. changed 16 may take it, while 17 or 0 always draws.
        if ((changed & 17) == 16 && composer.C()) {
            composer.P();
        } else {
            String str = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.pair_info_button, composer, 0);
            W0.Q_2.b(str, null, 0L, app.layout.E_2.m(14), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
        }
        return kotlin.Unit.INSTANCE;
    }
}
