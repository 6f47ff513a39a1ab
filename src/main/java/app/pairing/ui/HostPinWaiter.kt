/*
 * Refreshes the remaining-lock value once a second from the host_pin_locked_until preference
 * against wall-clock time. It returns once that value reaches zero, or at once if it was not
 * positive on entry.
 */
package app.pairing.ui

import app.pairing.SessionStore
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableLongState

class HostPinWaiter(
    private val storage: SessionStore,
    private val remainingSeconds: MutableLongState
) {
    suspend fun run() {
        if (remainingSeconds.longValue <= 0L) {
            return
        }
        while (true) {
            delay(1000L)
            val until = storage.prefs.getLong("host_pin_locked_until", 0L)
            remainingSeconds.longValue =
                (until - System.currentTimeMillis())
                    .coerceIn(0L, 900_000L)
            if (remainingSeconds.longValue <= 0L) {
                return
            }
        }
    }
}
