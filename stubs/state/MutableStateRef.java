// Stand-in for androidx.compose.runtime.MutableState (setValue by name, for Kotlin callers) under an invented name.
package state;

public interface MutableStateRef extends runtime.MutableStateRef<Object> {
    @Override
    void setValue(Object value);
}
