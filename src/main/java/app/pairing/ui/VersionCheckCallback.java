/*
 * Callback taking a version string and an update flag. It records the outcome in several Compose
 * states and forwards both values to the Function2 held in callbackState. Only when key is
 * non-null and the flag is true does it post a DelayedTask built from retryState, context and key
 * to the main thread.
 */
package app.pairing.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import tasks.DelayedTask;

public final class VersionCheckCallback implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final String key;
	public final androidx.compose.runtime.MutableState versionState;
	public final androidx.compose.runtime.MutableState checkedState;
	public final androidx.compose.runtime.MutableIntState counterState;
	public final androidx.compose.runtime.MutableState resultState;
	public final androidx.compose.runtime.MutableState callbackState;
	public final androidx.compose.runtime.MutableState retryState;
	public final Context context;

	public VersionCheckCallback(String key, androidx.compose.runtime.MutableState versionState, androidx.compose.runtime.MutableState checkedState, androidx.compose.runtime.MutableIntState counterState, androidx.compose.runtime.MutableState resultState, androidx.compose.runtime.MutableState callbackState, androidx.compose.runtime.MutableState retryState, Context context) {
		this.key = key;
		this.versionState = versionState;
		this.checkedState = checkedState;
		this.counterState = counterState;
		this.resultState = resultState;
		this.callbackState = callbackState;
		this.retryState = retryState;
		this.context = context;
	}

	/**
	 * Marks versionState true, clears checkedState and the counter, stores the flag, then calls
	 * the callback. The version is passed as null when kotlin.text.StringsKt.isBlank holds. A null updateArg throws on
	 * unboxing.
	 */
	@Override
	public final Object invoke(Object versionArg, Object updateArg) {
		String version = (String) versionArg;
		Boolean updateFlag = (Boolean) updateArg;
		boolean hasUpdate = updateFlag;
		// This runs after the update flag is unboxed, so a null updateArg fails first; a null
		// version fails here before any state is written.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(version, "version");
		Boolean loaded = true;
		versionState.setValue(loaded);
		checkedState.setValue(false);
		counterState.setIntValue(0);
		// The boxed flag is stored as given. All four states are written before the callback runs.
		resultState.setValue(updateFlag);
		((kotlin.jvm.functions.Function2) callbackState.getValue()).invoke(kotlin.text.StringsKt.isBlank(version) ? null : version, updateFlag);
		// The 4000 ms delay makes the task run about four seconds later on the main looper. For
		// example, a blank version with update true and key "k" sends (null, true) to the callback
		// and then posts the task.
		if (key != null && hasUpdate) {
			(new Handler(Looper.getMainLooper())).postDelayed(new DelayedTask(retryState, context, key, 1), 4000L);
		}
		return kotlin.Unit.INSTANCE;
	}
}
