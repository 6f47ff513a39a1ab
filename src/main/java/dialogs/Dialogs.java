package dialogs;

import app.pairing.ApiClient;
import app.pairing.ui.ScreenHost;

import functions.Callback;
import functions.Callback0;
import functions.Callback1;

import runtime.Composer;

/** The pairing screen as MainContent calls it: AppUtilsKt.HostScreen, run through ScreenHost. */
public final class Dialogs {

    private Dialogs() {
    }

    public static void showConfirm(ApiClient client, boolean online, Callback1 onToken, Callback0 onShowDemo,
            Composer composer, int changed) {
        Callback onDemo = () -> {
            onShowDemo.invoke();
            return kotlin.Unit.INSTANCE;
        };
        new ScreenHost(client, online, onToken, onDemo, 0).invoke(v.o_2.wrap(composer), changed);
    }
}
