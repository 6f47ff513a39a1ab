package app.pairing.ui;

import M1.v_2;

public final class ReleaseOnStopCoroutine extends z1.i_2 implements E1.e_2 {
	public Object scope;
	public final L.o_2 releasable;

	public ReleaseOnStopCoroutine(L.o_2 releasable, x1.c_2 continuation) {
		super(2, continuation);
		this.releasable = releasable;
	}

	@Override
	public final Object e(Object scopeArg, Object continuationArg) {
		return ((ReleaseOnStopCoroutine)this.h((v_2)scopeArg, (x1.c_2)continuationArg)).j(t1.l_2.a);
	}

	@Override
	public final x1.c_2 h(Object scopeArg, x1.c_2 continuation) {
		ReleaseOnStopCoroutine coroutine = new ReleaseOnStopCoroutine(releasable, continuation);
		coroutine.scope = scopeArg;
		return (x1.c_2)coroutine;
	}

	@Override
	public final Object j(Object result) {
		app.layout.E_2.v(result);
		v_2 coroutineScope = (v_2)scope;
		L.o_2 target = releasable;

		try {
			target.b();
		} catch(Throwable error) {
			app.layout.E_2.i(error);
		}
		return t1.l_2.a;
	}
}
