// Stand-in for androidx.compose.ui.focus.FocusRequester under an invented name.
package focus;

import androidx.compose.ui.focus.FocusRequester;

/**
 * FocusRequester is final, so this holds one: code that has a real FocusRequester passes
 * new FocusHandle(requester) (or new L.o_2(requester)).
 */
public class FocusHandle {
    public final FocusRequester requester;

    public FocusHandle(FocusRequester requester) {
        this.requester = requester;
    }

    public final void requestFocus() {
        requester.requestFocus();
    }
}
