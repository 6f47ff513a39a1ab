// Stand-in for okhttp3.HttpUrl.Builder (d = parse, b = build, a = addQueryParameter) under an obfuscated name.
package V1;

import okhttp3.HttpUrl;

public final class m_2 {
    public final HttpUrl.Builder builder;

    public m_2() {
        this(new HttpUrl.Builder());
    }

    public m_2(HttpUrl.Builder builder) {
        this.builder = builder;
    }

    public m_2 d(n_2 base, String input) {
        builder.parse$okhttp(base != null ? base.url : null, input);
        return this;
    }

    public n_2 b() {
        return new n_2(builder.build());
    }

    public m_2 a(String name, String value) {
        builder.addQueryParameter(name, value);
        return this;
    }
}
