// Stand-in for okhttp3.Request.Builder (i = url, h = method, f = header, c = build; a_3 = its url) under an obfuscated name.
package V1;

import g1.o_2;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class t_2 {
    public n_2 a_3;
    public final Request.Builder builder = new Request.Builder();

    public t_2 i(String url) {
        a_3 = new n_2(HttpUrl.get(url));
        return this;
    }

    public t_2 h(String method, RequestBody body) {
        builder.method(method, body);
        return this;
    }

    public t_2 f(String name, String value) {
        builder.header(name, value);
        return this;
    }

    public o_2 c() {
        if (a_3 != null) {
            builder.url(a_3.url);
        }
        return new o_2(builder.build());
    }
}
