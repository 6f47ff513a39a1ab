// Stand-in for androidx.compose.runtime.SnapshotStateKt.collectAsState under an invented name.
package runtime;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;

public final class Remember {
    private Remember() {
    }

    /** collectAsState(flow, initial, context): a state that follows the flow while in composition. */
    public static StateRef<Object> rememberState(Flow<?> flow, Object initial, CoroutineContext context, androidx.compose.runtime.Composer composer, int changed) {
        return StateRef.wrap(SnapshotStateKt.collectAsState(flow, initial, context, v.o_2.unwrap(composer), changed, 0));
    }
}
