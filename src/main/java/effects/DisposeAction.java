/*
 * Detaches a lifecycle observer when its Compose effect is disposed, so the observer stops
 * receiving the owner's events once the effect leaves composition or restarts.
 */
package effects;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** The DisposableEffect result of LifecycleWebViewEffect: removes the observer from the owner. */
public final class DisposeAction implements DisposableEffectResult {
    public final int action;
    public final LifecycleOwner owner;
    public final LifecycleEventObserver observer;

    public DisposeAction(int action, LifecycleOwner owner, LifecycleEventObserver observer) {
        this.action = action;
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // This must be the same observer instance that was added, or nothing is removed.
        owner.getLifecycle().removeObserver(observer);
    }
}
