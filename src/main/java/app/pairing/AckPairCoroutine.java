/*
 * Posts a pairing code and its secret to the server's acknowledge endpoint and reports whether the
 * server accepted it. invoke makes a fresh instance through create and runs invokeSuspend with
 * Unit. That body never suspends, so the HTTP call runs synchronously on the calling thread.
 */
package app.pairing;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

import kotlin.ResultKt;

import kotlin.Unit;

public final class AckPairCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ApiClient client;
    public final String code;
    public final String secret;

    public AckPairCoroutine(ApiClient apiClient, String code, String secret, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.client = apiClient;
        this.code = code;
        this.secret = secret;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AckPairCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        String code = this.code;
        String secret = this.secret;
        return new AckPairCoroutine(this.client, code, secret, continuation);
    }

    /**
     * Acknowledges the pairing; yields true only for a 2xx answer, false on any request failure.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // A coroutine resumed with a failed result throws that exception here, before any
            // request is built.
            ResultKt.throwOnFailure(result);
            JSONObject json = new JSONObject();
            json.put("code", code);
            json.put("secret", secret);
            Request.Builder requestBuilder = new Request.Builder();
            ApiClient apiClient = this.client;
            requestBuilder.url(kotlin.text.StringsKt.trimEnd(apiClient.baseUrl, '/') + "/api/tv/pair/ack");
            String body = json.toString();
            requestBuilder.method("POST", okhttp3.RequestBody.create(body, ApiClient.JSON_MEDIA_TYPE));
            requestBuilder.header("Accept", "application/json");
            Request request = requestBuilder.build();
            okhttp3.Response response;
            try {
                OkHttpClient httpClient = apiClient.httpClient;
                response = httpClient.newCall(request).execute();
            } catch (Exception e) {
                return false;
            }
            boolean success;
            try {
                int status = response.code();
                success = 200 <= status && status < 300;
            } catch (Throwable t) {
                // If reading the status throws, the response is closed with that cause attached
                // and the cause is rethrown; an Exception then lands in the inner catch and
                // becomes false.
                try {
                    kotlin.io.CloseableKt.closeFinally(response, t);
                    throw t;
                } catch (Exception e) {
                    return false;
                }
            }
            try {
                // A failing close also yields false, even after a 204 answer.
                kotlin.io.CloseableKt.closeFinally(response, null);
            } catch (Exception e) {
                return false;
            }
            return success;
        } catch (Throwable thrown) {
            // Failures outside the guarded sections, such as a URL the request builder rejects,
            // reach the caller unchanged instead of becoming false.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
