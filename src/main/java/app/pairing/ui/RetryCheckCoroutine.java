package app.pairing.ui;

import M1.v_2;

import app.pairing.PairSession;

public final class RetryCheckCoroutine extends z1.i_2 implements E1.e_2 {
	public final boolean isEnabled;
	public final v.U_2 errorState;
	public final v.U_2 loadState;
	public final v.Y_2 retryState;

	public RetryCheckCoroutine(boolean isEnabled, v.U_2 errorState, v.U_2 loadState, v.Y_2 retryState, x1.c_2 continuation) {
		super(2, continuation);
		this.isEnabled = isEnabled;
		this.errorState = errorState;
		this.loadState = loadState;
		this.retryState = retryState;
	}

	@Override
	public final Object e(Object scope, Object continuation) {
		return ((RetryCheckCoroutine)this.h((v_2)scope, (x1.c_2)continuation)).j(t1.l_2.a);
	}

	@Override
	public final x1.c_2 h(Object scope, x1.c_2 continuation) {
		return new RetryCheckCoroutine(this.isEnabled, this.errorState, this.loadState, this.retryState, continuation);
	}

	/**
	 * Increments retryState only when enabled, with no PairSession, and when not Loading.
	 * Otherwise nothing changes.
	 */
	@Override
	public final Object j(Object result) {
		app.layout.E_2.v(result);

		if (isEnabled && (PairSession)errorState.getValue() == null && (ConnectionState)loadState.getValue() != ConnectionState.Loading) {
			retryState.h(retryState.g() + 1);
		}

		return t1.l_2.a;
	}
}
