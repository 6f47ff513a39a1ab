/*
 * Composable wrapper that replays MainScreen.optionRow with the ten display and callback values
 * captured at construction. The changed value given to invoke is unboxed and not used.
 * changedFlags with bit 1 set is passed through v.d_2.P as the final argument, so flags of 4
 * arrive as P(5).
 */
package app.pairing.ui;

import screens.MainScreen;

public final class SettingsOptionRow implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final String title;
	public final String subtitle;
	public final int iconRes;
	public final boolean enabled;
	public final boolean checked;
	public final int flags;
	public final boolean visible;
	public final kotlin.jvm.functions.Function0 onClick;
	public final kotlin.jvm.functions.Function2<Object, Object, Object> content;
	public final kotlin.jvm.functions.Function0 onLongClick;
	public final int changedFlags;

	public SettingsOptionRow(String title, String subtitle, int iconRes, boolean enabled, boolean checked, int flags, boolean visible, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function2<Object, Object, Object> content, kotlin.jvm.functions.Function0 onLongClick, int changedFlags) {
		this.title = title;
		this.subtitle = subtitle;
		this.iconRes = iconRes;
		this.enabled = enabled;
		this.checked = checked;
		this.flags = flags;
		this.visible = visible;
		this.onClick = onClick;
		this.content = content;
		this.onLongClick = onLongClick;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		v.o_2 composer = (v.o_2) composerArg;
		((Number) changedArg).intValue();
		// Argument order must match optionRow's parameters exactly, because neighbours share
		// types. enabled, checked and visible are all booleans, and iconRes and flags are both
		// ints, so a swap would still compile.
		MainScreen.optionRow(title, subtitle, iconRes, enabled, checked, flags, visible, onClick, content, onLongClick, composer, v.d_2.P(changedFlags | 1));
		return kotlin.Unit.INSTANCE;
	}
}
