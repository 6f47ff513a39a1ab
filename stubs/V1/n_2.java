// Stand-in for okhttp3.HttpUrl (f = newBuilder) under an obfuscated name.
package V1;

import okhttp3.HttpUrl;

public final class n_2 {
    public final HttpUrl url;

    public n_2(HttpUrl url) {
        this.url = url;
    }

    public m_2 f() {
        return new m_2(url.newBuilder());
    }
}
