package app.pairing.ui;

import M1.v_2;

/**
 * Calls b() on the releasable once per run. h() copies the scope into a new instance.
 */
public final class ReleaseOnDisposeCoroutine extends z1.i_2 implements E1.e_2 {
	public Object scope;
	public final L.o_2 releasable;

	public ReleaseOnDisposeCoroutine(L.o_2 releasable, x1.c_2 continuation) {
		super(2, continuation);
		this.releasable = releasable;
	}

	@Override
	public final Object e(Object scopeArg, Object continuationArg) {
		return ((ReleaseOnDisposeCoroutine)this.h((v_2)scopeArg, (x1.c_2)continuationArg)).j(t1.l_2.a);
	}

	@Override
	public final x1.c_2 h(Object scopeArg, x1.c_2 continuation) {
		ReleaseOnDisposeCoroutine coroutine = new ReleaseOnDisposeCoroutine(releasable, continuation);
		coroutine.scope = scopeArg;
		return (x1.c_2)coroutine;
	}

	@Override
	public final Object j(Object result) {
		app.layout.E_2.v(result);
		v_2 coroutineScope = (v_2)scope;
		L.o_2 target = releasable;

		// Any Throwable from b() is caught and passed to E_2.i instead of propagating.
		try {
			target.b();
		} catch(Throwable error) {
			app.layout.E_2.i(error);
		}
		return t1.l_2.a;
	}
}
