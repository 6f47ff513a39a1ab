/*
 * Polls the stored pairing session until it is claimed or rejected. Each pass first waits one poll
 * interval, then asks for the session's state on the IO dispatcher. A claim is acknowledged,
 * marked connected and its screen token passed to the callback. A rejection bumps the retry
 * counter, and pending loops again. The session is read once at the start, so replacing it in
 * shared state does not affect a running loop.
 */
package app.pairing.ui

import app.pairing.AckPairCoroutine
import app.pairing.ApiClient
import app.pairing.PairClaimed
import app.pairing.PairPending
import app.pairing.PairRejected
import app.pairing.PairSession
import app.pairing.PollPairCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState

class ConnectRetryLoop(
    private val api: ApiClient,
    private val connectionCallback: (String) -> Unit,
    private val configState: MutableState<PairSession?>,
    private val connectionState: MutableState<ConnectionState>,
    private val retryCounter: MutableIntState
) {
    suspend fun run() {
        val session = configState.value ?: return
        // The interval is converted to milliseconds, e.g. 5 seconds becomes 5000; the wait happens
        // before every poll, including the first.
        val intervalMs = session.pollIntervalSeconds * 1_000L
        while (true) {
            delay(intervalMs)
            try {
                val result = withContext(Dispatchers.IO) {
                    PollPairCoroutine(api, session.code, session.pollSecret)
                }
                if (result is PairClaimed) {
                    // Connected is set once the ack succeeds; if the ack throws, the callback is
                    // skipped and the next poll tries again.
                    withContext(Dispatchers.IO) {
                        AckPairCoroutine(api, session.code, session.pollSecret)
                    }
                    connectionState.value = ConnectionState.Connected
                    connectionCallback(result.screenToken)
                    return
                } else if (result == PairRejected) {
                    retryCounter.intValue = retryCounter.intValue + 1
                    return
                } else if (result != PairPending) {
                    // Any other result throws here and is caught below, so polling simply
                    // continues.
                    throw NoWhenBranchMatchedException()
                }
            } catch (e: Exception) {
                // Failures are retried after the next poll interval.
            }
        }
    }
}
