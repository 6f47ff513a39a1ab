// Stand-in for androidx.core.view.SoftwareKeyboardControllerCompat (the view the insets controllers act on) under an invented name.
package viewsupport;

import android.view.View;

public final class ViewHandle {
    public final View view;

    public ViewHandle(View view) {
        this.view = view;
    }
}
