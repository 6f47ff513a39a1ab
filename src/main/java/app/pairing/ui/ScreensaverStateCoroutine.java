package app.pairing.ui;

import M1.v_2;

import screens.MainScreen;

public final class ScreensaverStateCoroutine extends z1.i_2 implements E1.e_2 {
	public final boolean enabled;
	public final v.U_2 screensaverState;
	public final v.U_2 pendingState;
	public final v.U_2 lockState;
	public final v.U_2 retryState;
	public final v.U_2 callbackState;

	public ScreensaverStateCoroutine(boolean enabled, v.U_2 screensaverState, v.U_2 pendingState, v.U_2 lockState, v.U_2 retryState, v.U_2 callbackState, x1.c_2 continuation) {
		super(2, continuation);
		this.enabled = enabled;
		this.screensaverState = screensaverState;
		this.pendingState = pendingState;
		this.lockState = lockState;
		this.retryState = retryState;
		this.callbackState = callbackState;
	}

	@Override
	public final Object e(Object scope, Object continuation) {
		return ((ScreensaverStateCoroutine)this.h((v_2)scope, (x1.c_2)continuation)).j(t1.l_2.a);
	}

	@Override
	public final x1.c_2 h(Object scope, x1.c_2 continuation) {
		return new ScreensaverStateCoroutine(this.enabled, this.screensaverState, this.pendingState, this.lockState, this.retryState, this.callbackState, continuation);
	}

	@Override
	public final Object j(Object result) {
		app.layout.E_2.v(result);
		v.U_2 previousState = screensaverState;
		boolean current = enabled;
		// reload only when switching from disabled to enabled
		if (current && !(Boolean)previousState.getValue()) {
			v.U_2 pending = pendingState;
			// Reloads when pending is true or the lock is off.
			if ((Boolean)pending.getValue() || !(Boolean)lockState.getValue()) {
				MainScreen.reloadWebView(pending, retryState, callbackState);
			}
		}

		// Stored on every run. For example, with previous false, enabled true, pending false and
		// lock true, no reload happens, and later enabled runs will not retry it.
		previousState.setValue(current);
		return t1.l_2.a;
	}
}
