package app.pairing.ui;

import M1.v_2;

import android.webkit.WebView;

public final class OverscanScriptCoroutine extends z1.i_2 implements E1.e_2 {
	public final int overscanValue;
	public final v.U_2 webViewState;

	public OverscanScriptCoroutine(int overscanValue, v.U_2 webViewState, x1.c_2 continuation) {
		super(2, continuation);
		this.overscanValue = overscanValue;
		this.webViewState = webViewState;
	}

	@Override
	public final Object e(Object scope, Object continuation) {
		return ((OverscanScriptCoroutine)this.h((v_2)scope, (x1.c_2)continuation)).j(t1.l_2.a);
	}

	@Override
	public final x1.c_2 h(Object scope, x1.c_2 continuation) {
		return new OverscanScriptCoroutine(this.overscanValue, this.webViewState, continuation);
	}

	@Override
	public final Object j(Object result) {
		app.layout.E_2.v(result);
		WebView webView = (WebView)webViewState.getValue();

		// When there is no WebView, the value is dropped and not retried here.
		if (webView != null) {
			// The guard turns a page without the function into a no-op. A value of 5 produces the
			// call window.Guest360TvSetOverscan(5).
			String script = "if(window.Guest360TvSetOverscan){window.Guest360TvSetOverscan(" + overscanValue + ");}";
			webView.evaluateJavascript(script, null);
		}

		return t1.l_2.a;
	}
}
