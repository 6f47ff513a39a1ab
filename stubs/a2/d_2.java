// Stand-in for okhttp3.internal.http.DatesKt (toHttpDateOrNull) under an obfuscated name.
package a2;

import java.util.Date;
import okhttp3.internal.http.DatesKt;

public final class d_2 {
    private d_2() {
    }

    public static Date a(String value) {
        return DatesKt.toHttpDateOrNull(value);
    }
}
