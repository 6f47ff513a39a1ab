// Stand-in for androidx.compose.runtime.mutableStateOf under an invented name.
package state;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class StateFactory {
    private StateFactory() {
    }

    public static SnapshotState mutableStateOf(Object value, SnapshotMutationPolicy<Object> policy) {
        return new SnapshotState.Adapter(SnapshotStateKt.mutableStateOf(value, policy));
    }
}
