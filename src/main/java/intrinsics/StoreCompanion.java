package intrinsics;

/** SessionStore's companion object; it holds nothing that the code reads. */
public final class StoreCompanion {
}
