package app.pairing.ui;

public final class CounterIncrementAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
	public final int action;
	public final v.Y_2 counterState;

	public CounterIncrementAction(v.Y_2 counterState, int action) {
		this.action = action;
		this.counterState = counterState;
	}

	/**
	 * Both branches are identical: every action value adds one.
	 */
	@Override
	public final kotlin.Unit invoke() {
		int action = this.action;
		switch(action) {
			case 0:
				v.Y_2 counter = counterState;
				counter.h(counter.g() + 1);
				return kotlin.Unit.INSTANCE;
			default:
				v.Y_2 otherCounter = counterState;
				otherCounter.h(otherCounter.g() + 1);
				return kotlin.Unit.INSTANCE;
		}
	}
}
