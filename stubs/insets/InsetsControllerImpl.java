// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl30 (kind 1, SDK 30-34) and Impl20 (kind 0, below SDK 26) under an invented name.
package insets;

import android.view.Window;

import viewsupport.ViewHandle;

import windowsupport.InsetsController;

public final class InsetsControllerImpl extends InsetsController {
    public InsetsControllerImpl(Window window, ViewHandle view, int kind) {
        super(window, view);
    }
}
