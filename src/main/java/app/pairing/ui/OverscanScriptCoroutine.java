/*
 * Coroutine that pushes an overscan value into the loaded page by running a short script in the
 * WebView held in webViewState. create copies both captured values into a new instance, and invoke
 * runs that copy straight to invokeSuspend, which finishes without suspending.
 */
package app.pairing.ui;

import kotlinx.coroutines.CoroutineScope;

import android.webkit.WebView;

public final class OverscanScriptCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final int overscanValue;
	public final androidx.compose.runtime.MutableState webViewState;

	public OverscanScriptCoroutine(int overscanValue, androidx.compose.runtime.MutableState webViewState, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.overscanValue = overscanValue;
		this.webViewState = webViewState;
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((OverscanScriptCoroutine)this.create((CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
		return new OverscanScriptCoroutine(this.overscanValue, this.webViewState, continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		WebView webView = (WebView)webViewState.getValue();

		// While no WebView has been stored yet, the value is not sent and nothing is retried here.
		if (webView != null) {
			// The script first tests that the page defines the overscan function, so a page
			// without it does nothing. An overscanValue of 5 yields a call with the argument 5.
			String script = "if(window.Guest360TvSetOverscan){window.Guest360TvSetOverscan(" + overscanValue + ");}";
			// The result callback is null, so whatever the script returns is discarded.
			webView.evaluateJavascript(script, null);
		}

		return kotlin.Unit.INSTANCE;
	}
}
