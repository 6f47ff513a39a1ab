package app.pairing;

import V1.p_2;
import V1.q_2;
import V1.r_2;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class ApiClient {

    public final r_2 httpClient;
    public final String baseUrl;
    public final String webUrl;

    /**
     * Building the client can throw these checked security exceptions, so every caller must handle
     * them.
     */
    public ApiClient() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException {
        q_2 builder = new q_2();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.r = W1.b_2.b(10L, unit);
        builder.s = W1.b_2.b(15L, unit);
        builder.t = W1.b_2.b(10L, unit);
        r_2 client = new r_2(builder);
        // Every API path is appended to baseUrl; only the fallback claim link uses webUrl.
        // The system property guest360.server, when set, is the origin of both.
        this.baseUrl = System.getProperty("guest360.server", "https://api.screenhub.example");
        this.webUrl = System.getProperty("guest360.server", "https://screenhub.example");
        this.httpClient = client;
    }

    public static final p_2 JSON_MEDIA_TYPE;
    static {
        Pattern pattern = p_2.c;
        // Body type for the start and ack POST requests.
        JSON_MEDIA_TYPE = d2.d_2.u("application/json; charset=utf-8");
    }
}
