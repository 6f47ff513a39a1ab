// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl26 (SDK 26-29) under an invented name.
package insets;

import android.view.Window;

import viewsupport.ViewHandle;

import windowsupport.InsetsController;

public final class InsetsControllerApi26 extends InsetsController {
    public InsetsControllerApi26(Window window, ViewHandle view, int kind) {
        super(window, view);
    }
}
