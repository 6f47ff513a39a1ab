// Stand-in for androidx.compose.runtime.State (read side of MainActivity's snapshot states) under an invented name.
package runtime;

public interface StringState {
    Object getValue();
}
