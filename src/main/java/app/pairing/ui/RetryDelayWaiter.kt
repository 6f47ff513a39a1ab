/*
 * Counts the stored session's remaining lifetime down into the retry timer once a second and
 * increments the count state once when it reaches zero.
 */
package app.pairing.ui

import android.os.SystemClock
import app.pairing.PairSession
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState

class RetryDelayWaiter(
    private val configState: MutableState<PairSession?>,
    private val retryTimer: MutableLongState,
    private val countState: MutableIntState
) {
    suspend fun run() {
        val session = configState.value ?: return
        while (true) {
            // The monotonic elapsed-realtime clock keeps wall-clock changes from shifting the
            // expiry; a lifetime of 300 received 295.7 s ago leaves 5.
            val elapsed = (SystemClock.elapsedRealtime() - session.receivedAtElapsedMs) / 1_000L
            val remaining = (session.lifetimeSeconds - elapsed).let { if (it < 0L) 0L else it }
            retryTimer.longValue = remaining
            if (remaining <= 0L) {
                break
            }
            delay(1_000L)
        }
        countState.intValue = countState.intValue + 1
    }
}
