// Stand-in for okhttp3.ResponseBody (e = string) under an obfuscated name.
package V1;

import java.io.IOException;
import okhttp3.ResponseBody;

public final class x_2 {
    public final ResponseBody body;

    public x_2(ResponseBody body) {
        this.body = body;
    }

    public String e() throws IOException {
        return body.string();
    }
}
