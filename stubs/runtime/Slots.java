// Stand-in for androidx.compose.runtime.Composer.Companion.getEmpty() (the empty-slot marker) under an invented name.
package runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class Slots {
    /**
     * The runtime's own Composer.Empty. Its class is anonymous, so it is handed over as an EmptySlot
     * without a cast (explicitCastArguments passes a reference to an interface type unchecked, as the
     * verifier does); nothing calls a member of it, the bodies only compare it with ==. Being the
     * same object, it also matches in compiled Kotlin code that gets a wrapped composer.
     */
    public static final EmptySlot EMPTY;

    static {
        MethodHandle empty = MethodHandles.explicitCastArguments(
                MethodHandles.constant(Object.class, androidx.compose.runtime.Composer.Companion.getEmpty()),
                MethodType.methodType(EmptySlot.class));
        try {
            EMPTY = (EmptySlot) empty.invokeExact();
        } catch (Throwable e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Slots() {
    }
}
