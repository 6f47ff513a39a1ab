package app.pairing.ui;

import M1.v_2;

import screens.MainScreen;

public final class ReloadOnChangeCoroutine extends z1.i_2 implements E1.e_2 {
	public final int delayValue;
	public final v.Y_2 counterState;
	public final v.U_2 urlState;
	public final v.U_2 clientState;
	public final v.U_2 progressState;

	public ReloadOnChangeCoroutine(int delayValue, v.Y_2 counterState, v.U_2 urlState, v.U_2 clientState, v.U_2 progressState, x1.c_2 continuation) {
		super(2, continuation);
		this.delayValue = delayValue;
		this.counterState = counterState;
		this.urlState = urlState;
		this.clientState = clientState;
		this.progressState = progressState;
	}

	@Override
	public final Object e(Object scope, Object continuation) {
		return ((ReloadOnChangeCoroutine)this.h((v_2)scope, (x1.c_2)continuation)).j(t1.l_2.a);
	}

	@Override
	public final x1.c_2 h(Object scope, x1.c_2 continuation) {
		return new ReloadOnChangeCoroutine(this.delayValue, this.counterState, this.urlState, this.clientState, this.progressState, continuation);
	}

	@Override
	public final Object j(Object result) {
		app.layout.E_2.v(result);
		// Zero or negative values do nothing. A positive value resets the counter to 0 before
		// reloading.
		if (delayValue > 0) {
			counterState.h(0);
			v.U_2 url = urlState;
			MainScreen.reloadWebView(url, clientState, progressState);
		}

		return t1.l_2.a;
	}
}
