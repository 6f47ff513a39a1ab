// Stand-in for okhttp3.OkHttpClient (built from its Builder) under an obfuscated name.
package V1;

import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

public final class r_2 {
    public final OkHttpClient client;

    public r_2(q_2 builder) {
        this.client = new OkHttpClient.Builder()
                .connectTimeout(builder.r, TimeUnit.MILLISECONDS)
                .readTimeout(builder.s, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.t, TimeUnit.MILLISECONDS)
                .build();
    }
}
