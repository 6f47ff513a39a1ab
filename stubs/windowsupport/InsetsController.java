// Stand-in for androidx.core.view.WindowInsetsControllerCompat (its Impl) under an invented name.
package windowsupport;

import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import viewsupport.ViewHandle;

public abstract class InsetsController {
    public final WindowInsetsControllerCompat controller;

    protected InsetsController(Window window, ViewHandle view) {
        controller = new WindowInsetsControllerCompat(window, view.view);
    }

    /** hide(systemBars()). */
    public final void hideSystemBars() {
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    /** setSystemBarsBehavior(BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE): hidden bars come back for a while on a swipe. */
    public final void setSwipeBehavior() {
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
