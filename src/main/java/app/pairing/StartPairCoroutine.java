/*
 * Starts a pairing session by posting the client type, device name and app version to the start
 * endpoint, then turns the JSON answer into a PairSession. invoke runs invokeSuspend on a fresh
 * instance from create, and the HTTP call blocks without suspending. Missing required fields,
 * non-2xx answers and transport errors are thrown to the caller, while optional fields fall back
 * to defaults.
 */
package app.pairing;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import kotlin.ResultKt;

import kotlin.Unit;

import util.IsoDateParser;

import android.os.SystemClock;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Date;

public final class StartPairCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $appVersion;
    public final String $clientType;
    public final String $deviceName;
    public final ApiClient client;

    public StartPairCoroutine(ApiClient apiClient, String clientType, String deviceName, String appVersion,
            kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.client = apiClient;
        this.$clientType = clientType;
        this.$deviceName = deviceName;
        this.$appVersion = appVersion;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StartPairCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        String deviceName = this.$deviceName;
        String appVersion = this.$appVersion;
        return new StartPairCoroutine(this.client, this.$clientType, deviceName, appVersion, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            JSONObject json = new JSONObject();
            // The three values are sent as given; org.json leaves out a key whose value is null.
            json.put("clientType", this.$clientType);
            json.put("deviceName", this.$deviceName);
            json.put("appVersion", this.$appVersion);
            Request.Builder requestBuilder = new Request.Builder();
            ApiClient apiClient = this.client;
            requestBuilder.url(kotlin.text.StringsKt.trimEnd(apiClient.baseUrl, '/') + "/api/tv/pair/start");
            String body = json.toString();
            requestBuilder.method("POST", okhttp3.RequestBody.create(body, ApiClient.JSON_MEDIA_TYPE));
            requestBuilder.header("Accept", "application/json");
            Request request = requestBuilder.build();
            OkHttpClient httpClient = apiClient.httpClient;
            // Transport errors from execute propagate before there is a response to close.
            okhttp3.Response response = httpClient.newCall(request).execute();
            int status = response.code();
            boolean success = 200 <= status && status < 300;
            PairSession session;
            try {
                if (!success) {
                    // Thrown inside the try, so the response is closed first.
                    throw new IOException("Pairing start failed with HTTP " + status);
                }
                ResponseBody responseBody = response.body();
                String text = responseBody != null ? responseBody.string() : null;
                JSONObject answer = new JSONObject(text == null ? "" : text);
                // getString throws a JSONException when code is missing, and the whole start
                // fails.
                String code = answer.getString("code");
                String pollSecret = answer.optString("pollSecret");
                if (pollSecret.length() == 0) {
                    // An absent or empty pollSecret falls back to secret, and getString throws if
                    // that is missing too.
                    pollSecret = answer.getString("secret");
                }
                String expiresAt = answer.optString("expiresAt");
                // Defaults to 3; values are clamped, so 1 becomes 2 and 60 becomes 15.
                int pollIntervalSeconds = kotlin.ranges.RangesKt.coerceIn(answer.optInt("pollIntervalSeconds", 3), 2, 15);
                String claimUrl = answer.optString("claimUrl");
                if (claimUrl.length() == 0) {
                    claimUrl = kotlin.text.StringsKt.trimEnd(apiClient.webUrl, '/') + "/pair?code=" + code;
                }
                // Lifetime is measured against the server's Date header, not the local clock.
                String dateHeader = response.headers().get("Date");
                // toHttpDateOrNull returns null for an unparseable header, which leads to the
                // 900-second default.
                Date serverDate = dateHeader != null ? okhttp3.internal.http.DatesKt.toHttpDateOrNull(dateHeader) : null;
                Long serverNow = serverDate != null ? Long.valueOf(serverDate.getTime()) : null;
                Long expiresAtMillis = IsoDateParser.parseIsoMillis(expiresAt);
                // Example: an expiresAt 600000 ms after the server date gives 600; 10000 ms gives
                // 30 after clamping; two hours give 3600; 59999 ms truncates to 59. If either time
                // is null, the lifetime is 900 seconds.
                long lifetimeSeconds = serverNow != null && expiresAtMillis != null
                        ? kotlin.ranges.RangesKt.coerceIn((expiresAtMillis.longValue() - serverNow.longValue()) / 1000L, 30L, 3600L)
                        : 900L;
                // Taken on the monotonic clock after parsing, so later countdowns are unaffected
                // by wall-clock changes.
                long receivedAt = SystemClock.elapsedRealtime();
                session = new PairSession(code, pollSecret, expiresAt, pollIntervalSeconds, claimUrl, lifetimeSeconds,
                        receivedAt);
            } catch (Throwable t) {
                kotlin.io.CloseableKt.closeFinally(response, t);
                throw t;
            }
            // The response is closed on the success path before the session is returned.
            kotlin.io.CloseableKt.closeFinally(response, null);
            return session;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
