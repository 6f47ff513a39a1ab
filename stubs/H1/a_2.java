// Stand-in for okhttp3.RequestBody.Companion (create from a String) under an obfuscated name.
package H1;

import V1.p_2;
import okhttp3.RequestBody;

public final class a_2 {
    private a_2() {
    }

    public static RequestBody x(String content, p_2 contentType) {
        return RequestBody.Companion.create(content, contentType != null ? contentType.mediaType : null);
    }
}
