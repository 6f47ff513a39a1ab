// Stand-in for androidx.lifecycle.ViewTreeLifecycleOwner under an obfuscated name (b = get).
package androidx.lifecycle;

import android.view.View;

public final class G_2 {
    private G_2() {
    }

    public static LifecycleOwner b(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }
}
