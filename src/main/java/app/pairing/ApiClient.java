/*
 * Holds the single OkHttpClient and the server origins shared by the pairing requests, plus the
 * JSON media type their POST bodies use. The pairing coroutines read httpClient, baseUrl and
 * webUrl directly from an instance passed to them.
 */
package app.pairing;

import V1.p_2;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class ApiClient {

    public final OkHttpClient httpClient;
    public final String baseUrl;
    public final String webUrl;

    public ApiClient() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect and write time out after 10 seconds and reading after 15, so a stalled server
        // makes execute throw instead of hanging.
        builder.connectTimeout(10L, unit);
        builder.readTimeout(15L, unit);
        builder.writeTimeout(10L, unit);
        OkHttpClient client = builder.build();
        // Every API path is appended to baseUrl; only the fallback claim link uses webUrl.
        // The system property guest360.server, when set, is the origin of both.
        this.baseUrl = System.getProperty("guest360.server", "https://api.screenhub.example");
        this.webUrl = System.getProperty("guest360.server", "https://screenhub.example");
        this.httpClient = client;
    }

    public static final MediaType JSON_MEDIA_TYPE;
    static {
        Pattern pattern = p_2.c;
        // Used as the content type of the JSON bodies posted to the start and ack endpoints.
        JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
    }
}
