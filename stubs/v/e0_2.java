// Stand-in for androidx.compose.runtime.CompositionLocalMap under an obfuscated name (runtime.LocalMap is the same map).
package v;

import androidx.compose.runtime.CompositionLocalMap;

public interface e0_2 extends CompositionLocalMap {
}
