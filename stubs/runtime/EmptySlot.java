// Stand-in for the type of androidx.compose.runtime.Composer.Empty (the empty-slot marker) under an invented name.
package runtime;

public interface EmptySlot extends EmptyToken {
}
