/*
 * Asks the server for the current state of a pairing code and maps the JSON answer to a
 * PairClaimed, PairWaiting or PairExpired result. As in the other pairing coroutines, invoke runs
 * invokeSuspend on a fresh instance from create, and the blocking HTTP call happens without
 * suspending. Transport errors, non-2xx answers and unparseable bodies are thrown to the caller
 * rather than mapped to a result.
 */
package app.pairing;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONObject;

import kotlin.ResultKt;

import kotlin.Unit;

public final class PollPairCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ApiClient client;
    public final String code;
    public final String secret;

    public PollPairCoroutine(ApiClient apiClient, String code, String secret, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.client = apiClient;
        this.code = code;
        this.secret = secret;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PollPairCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        String code = this.code;
        String secret = this.secret;
        return new PollPairCoroutine(this.client, code, secret, continuation);
    }

    /**
     * Polls the pairing status: claimed/paired with a token gives PairClaimed, waiting/pending
     * gives PairWaiting, anything else PairExpired.
     */
    @Override
    public final Object invokeSuspend(Object resumeResult) {
        try {
            ResultKt.throwOnFailure(resumeResult);
            ApiClient apiClient = client;
            String url = kotlin.text.StringsKt.trimEnd(apiClient.baseUrl, '/') + "/api/tv/pair/status";
            // HttpUrl.get throws IllegalArgumentException if the trimmed baseUrl plus path is not
            // a valid http or https URL.
            HttpUrl.Builder queryBuilder = HttpUrl.get(url).newBuilder();
            // addQueryParameter percent-encodes values, so a secret containing & or = stays a
            // single parameter.
            queryBuilder.addQueryParameter("code", this.code);
            queryBuilder.addQueryParameter("secret", secret);
            HttpUrl httpUrl = queryBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(httpUrl);
            requestBuilder.method("GET", null);
            requestBuilder.header("Accept", "application/json");
            Request request = requestBuilder.build();
            OkHttpClient httpClient = apiClient.httpClient;
            // Unlike the ack call, an IOException from execute is not caught here and propagates.
            okhttp3.Response response = httpClient.newCall(request).execute();
            int status = response.code();
            boolean success = 200 <= status && status < 300;
            Object result;
            try {
                if (!success) {
                    // Thrown inside the try, so the response is still closed before the exception
                    // leaves.
                    throw new IOException("Pairing status failed with HTTP " + status);
                }
                ResponseBody responseBody = response.body();
                String text = responseBody != null ? responseBody.string() : null;
                // A missing or empty body becomes the empty string, which the JSONObject
                // constructor rejects with a JSONException.
                JSONObject json = new JSONObject(text == null ? "" : text);
                // A missing status counts as expired.
                String state = json.optString("status", "expired");
                String screenToken = json.optString("screenToken");
                // The token is read from screenToken, then from token when the first is absent or
                // empty.
                if (screenToken.length() == 0) {
                    screenToken = json.optString("token");
                }
                // Example: {"status":"paired","token":"AB12CD"} gives PairClaimed with token
                // AB12CD and a null render URL, while {"status":"claimed"} with no token is not
                // waiting either and ends as PairExpired.
                if ((kotlin.jvm.internal.Intrinsics.areEqual(state, "claimed") || kotlin.jvm.internal.Intrinsics.areEqual(state, "paired")) && !kotlin.text.StringsKt.isBlank(screenToken)) {
                    String renderUrl = json.optString("renderUrl");
                    result = new PairClaimed(screenToken, renderUrl.length() == 0 ? null : renderUrl);
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(state, "waiting") || kotlin.jvm.internal.Intrinsics.areEqual(state, "pending")) {
                    result = PairWaiting.INSTANCE;
                } else {
                    result = PairExpired.INSTANCE;
                }
            } catch (Throwable t) {
                kotlin.io.CloseableKt.closeFinally(response, t);
                throw t;
            }
            // Closed on the success path too, after the result is built.
            kotlin.io.CloseableKt.closeFinally(response, null);
            return result;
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
