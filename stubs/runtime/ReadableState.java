// Stand-in for androidx.compose.runtime.State under an invented name.
package runtime;

import androidx.compose.runtime.State;

public interface ReadableState<T> extends State<T> {
}
