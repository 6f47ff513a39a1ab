// Stand-in for the lambdas of androidx.lifecycle.ViewTreeViewModelStoreOwner.get under an obfuscated name
// (h = a view's parent view, i = the ViewModelStoreOwner in a view's tag).
package androidx.lifecycle;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

public final class N_2 {
    public static final Function1<View, View> h = view -> {
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    };

    public static final Function1<View, ViewModelStoreOwner> i = view -> {
        Object tag = view.getTag(androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner);
        return tag instanceof ViewModelStoreOwner ? (ViewModelStoreOwner) tag : null;
    };

    private N_2() {
    }
}
