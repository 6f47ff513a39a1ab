/*
 * Composable wrapper that replays SettingsRows.toggleRow with a stored enabled flag and toggle
 * callback. It passes v.d_2.P of changedFlags with bit 1 set, and drops the changed value given to
 * invoke after unboxing it.
 */
package app.pairing.ui;

import settings.SettingsRows;

public final class SettingsToggleRow implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final boolean enabled;
	public final kotlin.jvm.functions.Function0<kotlin.Unit> onToggle;
	public final int changedFlags;

	public SettingsToggleRow(boolean enabled, kotlin.jvm.functions.Function0<kotlin.Unit> onToggle, int changedFlags) {
		this.enabled = enabled;
		this.onToggle = onToggle;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		v.o_2 composer = (v.o_2) composerArg;
		((Number) changedArg).intValue();
		SettingsRows.toggleRow(enabled, onToggle, composer, v.d_2.P(changedFlags | 1));
		return kotlin.Unit.INSTANCE;
	}
}
