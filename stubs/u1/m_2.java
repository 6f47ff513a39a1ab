// Stand-in for kotlin.collections.CollectionsKt (arrayListOf) under an obfuscated name.
package u1;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class m_2 {
    private m_2() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> A(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
