// Stand-in for okhttp3.Response (g = code, j = body, i = headers) under an obfuscated name.
package V1;

import java.io.Closeable;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class v_2 implements Closeable {
    public final Response response;
    public final int g;
    public final x_2 j;
    public final Headers i;

    public v_2(Response response) {
        this.response = response;
        this.g = response.code();
        ResponseBody body = response.body();
        this.j = body != null ? new x_2(body) : null;
        this.i = new Headers(response.headers());
    }

    @Override
    public void close() {
        response.close();
    }

    /** Stand-in for okhttp3.Headers (f = get). */
    public static final class Headers {
        public final okhttp3.Headers headers;

        public Headers(okhttp3.Headers headers) {
            this.headers = headers;
        }

        public String f(String name) {
            return headers.get(name);
        }
    }
}
