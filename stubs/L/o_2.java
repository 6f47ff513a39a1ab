// Stand-in for androidx.compose.ui.focus.FocusRequester under an obfuscated name (the same as focus.FocusHandle).
package L;

import androidx.compose.ui.focus.FocusRequester;

import focus.FocusHandle;

public class o_2 extends FocusHandle {
    public o_2(FocusRequester requester) {
        super(requester);
    }

    /** requestFocus(). */
    public final void b() {
        requestFocus();
    }
}
