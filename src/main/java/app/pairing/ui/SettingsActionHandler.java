package app.pairing.ui;

import android.content.Context;
import android.content.Intent;

/**
 * Any action other than 0 or 1 takes the settings path, and extra must then be a Context.
 */
public final class SettingsActionHandler implements kotlin.jvm.functions.Function0<kotlin.Unit> {
	public final int action; // 0 = set flag and increment counter, 1 = set flag and clear second flag, 2 = open screensaver settings
	public final Object extra; // counter, second flag or context
	public final androidx.compose.runtime.MutableState stateRef;

	public SettingsActionHandler(Context context, androidx.compose.runtime.MutableState stateRef) {
		action = 2;
		extra = context;
		this.stateRef = stateRef;
	}

	@Override
	public final kotlin.Unit invoke() {
		int action = this.action;
		Object extra = this.extra;
		androidx.compose.runtime.MutableState stateRef = this.stateRef;

		switch (action) {
			case 0:
				stateRef.setValue(true);
				androidx.compose.runtime.MutableIntState counter = (androidx.compose.runtime.MutableIntState) extra;
				counter.setIntValue(counter.getIntValue() + 1);
				return kotlin.Unit.INSTANCE;
			case 1:
				Boolean flag = true;
				stateRef.setValue(flag);
				((androidx.compose.runtime.MutableState) extra).setValue(false);
				return kotlin.Unit.INSTANCE;
		}

		Context ctx = (Context) extra;
		Object result;
		try {
			// FLAG_ACTIVITY_NEW_TASK is required when ctx is not an Activity.
			Intent intent = (new Intent("android.settings.DREAM_SETTINGS")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ctx.startActivity(intent);
			result = true;
		} catch(Throwable error) {
			result = kotlin.ResultKt.createFailure(error);
		}

		Boolean failed = false;
		// A kotlin.Result.Failure result counts as not launched and routes to the ScreensaverInfo destination.
		Boolean launched = (Boolean) (result instanceof kotlin.Result.Failure ? failed : result);
		if (!launched) {
			Destination dest = Destination.ScreensaverInfo;
			stateRef.setValue(dest);
		}

		return kotlin.Unit.INSTANCE;
	}

	public SettingsActionHandler(androidx.compose.runtime.MutableState stateRef, androidx.compose.runtime.MutableState extra, int action) {
		this.action = action;
		this.stateRef = stateRef;
		this.extra = extra;
	}
}
