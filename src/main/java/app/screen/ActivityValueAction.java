/*
 * One-argument callback whose action code decides what the value means. Code 0 saves a screen
 * token, 1 sets the overscan percentage, and any other code switches launch on boot. Each branch
 * updates the activity's observable state and writes to the shared preferences. The screen
 * composable remembers one instance per code.
 */
package app.screen;

import android.content.ComponentName;
import android.content.SharedPreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;

import app.pairing.SessionStore;

import pro.guest360.tv.MainActivity;
import pro.guest360.tv.receiver.BootReceiver;

import kotlin.text.StringsKt;

import views.Components;

public final class ActivityValueAction implements Function1 {
    public final int action;
    public final MainActivity activity;

    public ActivityValueAction(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        String token = null;
        kotlin.Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    String newToken = (String) value;
                    Intrinsics.checkNotNullParameter(newToken, "newToken");
                    SessionStore sessionStore = activity.prefs;
                    if (sessionStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    SharedPreferences.Editor editor = sessionStore.prefs.edit();
                    // The token is upper-cased with Locale.ROOT, so " ab12 " is stored as "AB12"
                    // on any device locale.
                    String trimmed = StringsKt.trim(newToken).toString();
                    if (trimmed != null) {
                        token = trimmed.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(token, "toUpperCase(...)");
                    }
                    // Blank input removes the key instead of storing an empty string.
                    if (token != null && token.length() != 0) {
                        editor.putString("screen_token", token);
                    } else {
                        editor.remove("screen_token");
                    }
                    // commit is synchronous, so the token is written before selectedUrl switches
                    // the screen.
                    editor.commit();
                    // selectedUrl gets the token as stored: trimmed and upper-cased, or null when blank.
                    activity.selectedUrl.setValue(token != null && token.length() != 0 ? token : null);
                    return unit;
                }
            case 1:
                {
                    // The state gets the raw value while preferences store it clamped to 0..5, so
                    // 8 sets the state to 8 but stores 5.
                    int overscan = (Integer) value;
                    List keySequence = MainActivity.KEY_SEQUENCE;
                    activity.overscanPct.setIntValue(overscan);
                    SessionStore sessionStore = activity.prefs;
                    if (sessionStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    sessionStore.prefs.edit().putInt("overscan_pct", Components.clampInt(overscan, 0, 5)).apply();
                    return unit;
                }
            default:
                {
                    Boolean enabledValue = (Boolean) value;
                    // Unboxing throws NullPointerException if the value is null.
                    boolean enabled = enabledValue;
                    List keySequence = MainActivity.KEY_SEQUENCE;
                    activity.autoLaunchBoot.setValue(enabledValue);
                    SessionStore sessionStore = activity.prefs;
                    if (sessionStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    sessionStore.prefs.edit().putBoolean("auto_launch_boot", enabled).apply();
                    ComponentName componentName = new ComponentName(activity, BootReceiver.class);
                    // 1 and 2 are PackageManager's enabled and disabled component states. The flag
                    // 1 passed below is DONT_KILL_APP, so the change does not stop the app.
                    int state = enabled ? 1 : 2;
                    try {
                        // A failure is captured and discarded; the state and preference were
                        // already updated above.
                        activity.getPackageManager().setComponentEnabledSetting(componentName, state, 1);
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    return unit;
                }
        }
    }
}
