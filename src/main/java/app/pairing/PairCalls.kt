package app.pairing

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

// ConfigFetcher and ConnectRetryLoop call the pairing coroutine classes as suspend functions. Each
// one starts its class with the caller's continuation, so the class's own body makes the request
// and its value (or exception) comes back to the caller.

suspend fun StartPairCoroutine(api: ApiClient, clientType: String, deviceName: String, appVersion: String): PairSession =
    runPairBody(StartPairCoroutine(api, clientType, deviceName, appVersion, null)) as PairSession

suspend fun PollPairCoroutine(api: ApiClient, code: String, secret: String): PairResult =
    runPairBody(PollPairCoroutine(api, code, secret, null)) as PairResult

suspend fun AckPairCoroutine(api: ApiClient, code: String, secret: String): Boolean =
    runPairBody(AckPairCoroutine(api, code, secret, null)) as Boolean

private suspend fun runPairBody(body: Any): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Any?, Continuation<Any?>, Any?>).invoke(CoroutineScope(continuation.context), continuation)
}
