// Stand-in for androidx.compose.runtime.DisposableEffectScope under an obfuscated name. The real class is final, so
// this is a view of it: a DisposableEffect body hands an E_2 made from its scope to the compiled effect.
package v;

import androidx.compose.runtime.DisposableEffectScope;

public final class E_2 {
    public final DisposableEffectScope scope;

    public E_2(DisposableEffectScope scope) {
        this.scope = scope;
    }
}
