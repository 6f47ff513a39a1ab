// Stand-in for okhttp3.internal.connection.RealCall (c = execute) under an obfuscated name.
package Z1;

import V1.r_2;
import V1.v_2;
import g1.o_2;
import java.io.IOException;
import okhttp3.Call;

public final class h_2 {
    public final Call call;

    public h_2(r_2 client, o_2 request) {
        this.call = client.client.newCall(request.request);
    }

    public v_2 c() throws IOException {
        return new v_2(call.execute());
    }
}
