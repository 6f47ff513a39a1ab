/*
 * Lets Java callers open the pairing screen: showConfirm adapts the demo callback and invokes a
 * ScreenHost with the caller's composer and changed flags.
 */
package dialogs;

import app.pairing.ApiClient;
import app.pairing.ui.ScreenHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import runtime.Composer;

/** The pairing screen as MainContent calls it: AppUtilsKt.HostScreen, run through ScreenHost. */
public final class Dialogs {

    private Dialogs() {
    }

    public static void showConfirm(ApiClient client, boolean online, Function1 onToken, Function0 onShowDemo,
            Composer composer, int changed) {
        // Wraps onShowDemo so the lambda returns Unit, as Function0 callers expect.
        Function0 onDemo = () -> {
            onShowDemo.invoke();
            return kotlin.Unit.INSTANCE;
        };
        new ScreenHost(client, online, onToken, onDemo, 0).invoke(v.o_2.wrap(composer), changed);
    }
}
