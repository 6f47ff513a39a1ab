/*
 * Composable wrapper that re-runs SettingsRows.infoRow with a stored label and value. The changed
 * value given to invoke is unboxed and discarded. Instead, the stored changedFlags with bit 1 set
 * go through v.d_2.P, so 0 becomes 1 and 6 becomes 7.
 */
package app.pairing.ui;

import settings.SettingsRows;

public final class SettingsInfoRow implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final String label;
	public final String value;
	public final int changedFlags;

	public SettingsInfoRow(int changedFlags, String label, String value) {
		this.label = label;
		this.value = value;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		v.o_2 composer = (v.o_2) composerArg;
		((Number) changedArg).intValue();
		SettingsRows.infoRow(label, value, composer, v.d_2.P(changedFlags | 1));
		return kotlin.Unit.INSTANCE;
	}
}
