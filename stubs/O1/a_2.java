// Stand-in for kotlinx.coroutines.channels.BufferOverflow (DROP_OLDEST) under an obfuscated name.
package O1;

import kotlinx.coroutines.channels.BufferOverflow;

public final class a_2 {
    public static final BufferOverflow DROP_OLDEST = BufferOverflow.DROP_OLDEST;

    private a_2() {
    }
}
