// Stand-in for androidx.security.crypto.MasterKey.Builder (d = key spec, b = key scheme, a = build) under an obfuscated name.
package E;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import androidx.security.crypto.MasterKey;
import java.io.IOException;
import java.security.GeneralSecurityException;

public final class u_2 {
    public final Context context;
    public KeyGenParameterSpec d;
    public int b;

    public u_2(Context context) {
        this.context = context;
    }

    public MasterKey a() throws GeneralSecurityException, IOException {
        MasterKey.Builder builder = new MasterKey.Builder(context);
        if (d != null) {
            builder.setKeyGenParameterSpec(d);
        }
        // Any b other than 1 sets no scheme here, while the library's setKeyScheme takes a
        // KeyScheme value directly.
        if (b == 1) {
            builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
        }
        return builder.build();
    }
}
