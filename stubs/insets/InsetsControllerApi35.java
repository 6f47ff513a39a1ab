// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl35 (SDK 35 and up) under an invented name.
package insets;

import android.view.Window;

import viewsupport.ViewHandle;

import windowsupport.InsetsController;

public final class InsetsControllerApi35 extends InsetsController {
    public InsetsControllerApi35(Window window, ViewHandle view, int kind) {
        super(window, view);
    }
}
