// Stand-in for androidx.core.view.WindowCompat under an invented name.
package windowsupport;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class WindowFlags {
    private WindowFlags() {
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
