/*
 * Composable wrapper that replays SettingsRows.textRow with a stored text, modifier and click
 * callback. changedFlags is passed as v.d_2.P(changedFlags | 1), while defaultFlags goes through
 * untouched. The changed value given to invoke is unboxed and ignored.
 */
package app.pairing.ui;

import settings.SettingsRows;

public final class SettingsTextRow implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final String text;
	public final androidx.compose.ui.Modifier modifier;
	public final kotlin.jvm.functions.Function0<kotlin.Unit> onClick;
	public final int changedFlags;
	public final int defaultFlags;

	public SettingsTextRow(String text, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0<kotlin.Unit> onClick, int changedFlags, int defaultFlags) {
		this.text = text;
		this.modifier = modifier;
		this.onClick = onClick;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		v.o_2 composer = (v.o_2) composerArg;
		((Number) changedArg).intValue();
		SettingsRows.textRow(text, modifier, onClick, composer, v.d_2.P(changedFlags | 1), defaultFlags);
		return kotlin.Unit.INSTANCE;
	}
}
