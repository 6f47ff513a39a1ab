/*
 * Builds a table indexed by Lifecycle.Event ordinal that maps ON_STOP to 1, ON_START to 2 and
 * every other event to 0. A missing enum constant leaves its slot at 0.
 */
package app.pairing.ui;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
	public static final int[] $EnumSwitchMapping$0;

	static {
		int[] mapping = new int[Lifecycle.Event.values().length];
		try {
			mapping[Lifecycle.Event.ON_STOP.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {}
		try {
			mapping[Lifecycle.Event.ON_START.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {}
		$EnumSwitchMapping$0 = mapping;
	}
}
