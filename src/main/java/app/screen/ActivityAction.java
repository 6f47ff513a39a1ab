/*
 * No-argument callback whose action code picks one operation on the main activity. Codes 0 and 3
 * hide the overlay and 1 shows it. Code 2 records that the host hint was seen, 4 advances the page
 * index, and 5 clears the stored token and board images. Code 6 closes the menu, and every other
 * code handles a back press. The screen composable remembers one instance per code.
 */
package app.screen;

import android.os.SystemClock;
import android.widget.Toast;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

import kotlin.ResultKt;

import app.pairing.SessionStore;

import pro.guest360.tv.MainActivity;
import pro.guest360.tv.R;

import androidx.compose.runtime.MutableIntState;

import kotlin.text.StringsKt;

public final class ActivityAction implements Function0 {
    /**
     * Codes outside 0..6 fall through to the back-press branch.
     */
    public final int action;
    public final MainActivity activity;

    public ActivityAction(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    activity.overlayShown.setValue(Boolean.FALSE);
                    return unit;
                }
            case 1:
                {
                    activity.overlayShown.setValue(Boolean.TRUE);
                    return unit;
                }
            case 2:
                {
                    // prefs is late-initialized; reaching this before it is set throws rather than
                    // dereferencing null.
                    SessionStore sessionStore = activity.prefs;
                    if (sessionStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // apply writes in the background; the screen reads this flag to decide whether
                    // to show the hint.
                    sessionStore.prefs.edit().putBoolean("seen_host_hint", true).apply();
                    return unit;
                }
            case 3:
                {
                    activity.overlayShown.setValue(Boolean.FALSE);
                    return unit;
                }
            case 4:
                {
                    MutableIntState pageIndex = activity.pageIndex;
                    // There is no upper bound; each call adds one to the page index.
                    pageIndex.setIntValue(pageIndex.getIntValue() + 1);
                    return unit;
                }
            case 5:
                {
                    SessionStore sessionStore = activity.prefs;
                    if (sessionStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // commit writes synchronously, so the keys are gone before the files are
                    // deleted and the URL is cleared.
                    sessionStore.prefs.edit().remove("screen_token").remove("last_sync_ms").remove("last_version").commit();
                    try {
                        // listFiles returns null when the directory cannot be listed, which skips
                        // the loop.
                        File[] files = activity.getFilesDir().listFiles();
                        if (files != null) {
                            for (File file : files) {
                                String name = file.getName();
                                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                                boolean isBoardImage = false;
                                // Files named board_*.png and last_board.png are deleted. The
                                // prefix check is case-sensitive, so BOARD_x.png is kept.
                                if (StringsKt.startsWith(name, "board_", false)) {
                                    String fileName = file.getName();
                                    Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
                                    isBoardImage = fileName.endsWith(".png");
                                }
                                if (isBoardImage || Intrinsics.areEqual(file.getName(), "last_board.png")) {
                                    file.delete();
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // A failure while listing or deleting is captured and discarded, so the
                        // URL reset below still runs.
                        ResultKt.createFailure(e);
                    }
                    // With selectedUrl null, the screen shows the token entry dialog.
                    activity.selectedUrl.setValue(null);
                    return unit;
                }
            case 6:
                {
                    List keySequence = MainActivity.KEY_SEQUENCE;
                    activity.menuPressed.setValue(Boolean.FALSE);
                    return unit;
                }
            default:
                {
                    // A second back press within three seconds closes the activity.
                    long now = SystemClock.elapsedRealtime();
                    if (now - activity.lastBackPressMs <= 3000L) {
                        activity.finish();
                    } else {
                        // The first press only records the time and shows a toast. Presses at
                        // 10,000 and 12,500 ms close the activity, while 10,000 and 13,500 start a
                        // new window.
                        activity.lastBackPressMs = now;
                        Toast.makeText(activity, R.string.exit_press_again, Toast.LENGTH_SHORT).show();
                    }
                    return unit;
                }
        }
    }
}
