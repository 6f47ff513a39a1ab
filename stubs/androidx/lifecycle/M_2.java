// Stand-in for androidx.lifecycle.ViewModelStoreOwner under an obfuscated name: the owner that a view's tag holds.
package androidx.lifecycle;

public final class M_2 implements ViewModelStoreOwner {
    public final ViewModelStoreOwner owner;

    public M_2(ViewModelStoreOwner owner) {
        this.owner = owner;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return owner.getViewModelStore();
    }
}
