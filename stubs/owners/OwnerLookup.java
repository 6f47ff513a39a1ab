// Stand-in for androidx.savedstate.ViewTreeSavedStateRegistryOwner under an invented name.
package owners;

import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

public final class OwnerLookup {
    private OwnerLookup() {
    }

    public static SavedStateRegistryOwner findRegistryOwner(View view) {
        return ViewTreeSavedStateRegistryOwner.get(view);
    }
}
