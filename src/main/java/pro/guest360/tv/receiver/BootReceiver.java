/*
 * Relaunches the main activity after the device boots, but only when auto launch is enabled and a
 * screen token is stored. onReceive reacts only to the standard and quick-boot completed actions
 * and reads both conditions from SessionStore. On Android 10 and later it also requires the
 * overlay permission before starting anything.
 */
package pro.guest360.tv.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import app.pairing.SessionStore;

import kotlin.ResultKt;

import pro.guest360.tv.MainActivity;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (action != null && (action.equals("android.intent.action.BOOT_COMPLETED") || action.equals("android.intent.action.QUICKBOOT_POWERON"))) {
                SessionStore sessionStore = new SessionStore(context);
                if (sessionStore.prefs.getBoolean("auto_launch_boot", false) && sessionStore.getScreenToken() != null) {
                    // Starting an activity from the background needs the overlay permission on Android 10+.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Settings.canDrawOverlays(context)) {
                        return;
                    }
                    // A failed start is caught and passed to ResultKt.createFailure, so it does not
                    // escape the receiver.
                    try {
                        Intent launchIntent = new Intent(context, MainActivity.class);
                        // A receiver's context is not an activity, so NEW_TASK is required to
                        // start one; CLEAR_TOP closes any activities above an existing
                        // MainActivity in that task.
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(launchIntent);
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                    }
                }
            }
        }
    }
}
