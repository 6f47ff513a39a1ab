/*
 * Zero-argument callback that adds one to the held MutableIntState each time it runs. Both switch
 * arms do the same increment, so every action value gives the same result: for example, a count of
 * 4 becomes 5.
 */
package app.pairing.ui;

public final class CounterIncrementAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
	public final int action;
	public final androidx.compose.runtime.MutableIntState counterState;

	public CounterIncrementAction(androidx.compose.runtime.MutableIntState counterState, int action) {
		this.action = action;
		this.counterState = counterState;
	}

	@Override
	public final kotlin.Unit invoke() {
		int action = this.action;
		switch(action) {
			case 0:
				androidx.compose.runtime.MutableIntState counter = counterState;
				counter.setIntValue(counter.getIntValue() + 1);
				return kotlin.Unit.INSTANCE;
			default:
				androidx.compose.runtime.MutableIntState otherCounter = counterState;
				otherCounter.setIntValue(otherCounter.getIntValue() + 1);
				return kotlin.Unit.INSTANCE;
		}
	}
}
