/*
 * Runs a sync at 04:00 local time each day while the enabled flag is set, and skips the loop
 * entirely when wifiOnly is true. Each pass recomputes the target from the current clock, and a
 * cleared flag skips that day without ending the loop.
 */
package app.pairing.ui

import app.sync.SyncHelper
import kotlinx.coroutines.delay
import java.util.Calendar
import androidx.compose.runtime.MutableState

class DailyResetScheduler(
    private val wifiOnly: Boolean,
    private val enabledState: MutableState<Boolean>,
    private val syncAction: MutableState<Any?>,
    private val statusState: MutableState<Any?>,
    private val resetState: MutableState<Any?>
) {
    suspend fun run() {
        if (wifiOnly) {
            return
        }
        while (true) {
            // Wait until the next 04:00, at least one minute.
            val now = Calendar.getInstance()
            val target = Calendar.getInstance()
            target.set(Calendar.HOUR_OF_DAY, 4)
            target.set(Calendar.MINUTE, 0)
            target.set(Calendar.SECOND, 0)
            target.set(Calendar.MILLISECOND, 0)
            // At 05:30 today's 04:00 has passed, so the target moves to tomorrow and the wait is
            // 22.5 hours; at 03:59:30 the 30-second wait is raised to 60 seconds.
            if (!target.after(now)) {
                target.add(Calendar.DAY_OF_YEAR, 1)
            }
            val delayMs = target.timeInMillis - now.timeInMillis
            delay(if (delayMs < 60_000L) 60_000L else delayMs)
            if (enabledState.value) {
                SyncHelper.triggerSync(syncAction, statusState, resetState)
            }
        }
    }
}
