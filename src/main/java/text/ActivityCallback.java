package text;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;

import pro.guest360.tv.MainActivity;

/**
 * The paired host view's onMessage (version or null, synced). Action 2 stores the sync time and
 * the page version that About shows.
 */
public final class ActivityCallback implements Function2<Object, Object, Object> {
    public final int action;
    public final MainActivity activity;

    public ActivityCallback(int action, MainActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object versionArg, Object syncedArg) {
        String version = (String) versionArg;
        boolean synced = (Boolean) syncedArg;
        SharedPreferences.Editor editor = activity.getPrefs().prefs.edit();
        if (synced) {
            editor.putLong("last_sync_ms", System.currentTimeMillis());
        }
        if (version != null) {
            editor.putString("last_version", version);
        }
        editor.apply();
        return kotlin.Unit.INSTANCE;
    }
}
