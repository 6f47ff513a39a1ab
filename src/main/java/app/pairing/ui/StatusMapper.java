/*
 * One-argument function whose behaviour depends on mode. In mode 0 it calls the Function2 in
 * stateRef with (null, true) only for status 200 and returns Unit. Any other mode returns a filled
 * dot when the integer is below the length of the String in stateRef: with "12", 0 and 1 give
 * filled and 2 gives hollow.
 */
package app.pairing.ui;

public final class StatusMapper implements kotlin.jvm.functions.Function1 {
	public final int mode; // 0 = status callback, other = input dot indicator
	public final androidx.compose.runtime.MutableState stateRef;

	public StatusMapper(androidx.compose.runtime.MutableState stateRef, int mode) {
		this.mode = mode;
		this.stateRef = stateRef;
	}

	@Override
	public final Object invoke(Object value) {
		final int currentMode = mode;
		// A null value throws here on unboxing, in either mode.
		final int status = (Integer) value;

		switch (currentMode) {
			case 0:
				if (status == 200) {
					((kotlin.jvm.functions.Function2) stateRef.getValue()).invoke((Object) null, true);
				}

				return kotlin.Unit.INSTANCE;
			default:
				return status < ((String) stateRef.getValue()).length() ? "●" : "○";
		}
	}
}
