/*
 * Runs one sync after a wait that grows with the counter, provided the enabled flag is set on
 * entry; the flag is not checked again after the wait.
 */
package app.pairing.ui

import app.sync.SyncHelper
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState

class DelayedSyncScheduler(
    private val enabledState: MutableState<Boolean>,
    private val counter: MutableIntState,
    private val lastSync: MutableState<Any?>,
    private val statusState: MutableState<Any?>
) {
    suspend fun run() {
        if (!enabledState.value) {
            return
        }
        // Back off longer the more often this has already happened.
        val count = counter.intValue
        // A count of 0 or 1 waits 30 s, 2 waits 60 s, 3 waits 120 s, and 4 or more waits 5
        // minutes; the counter is only read here.
        val delayMs = when {
            count <= 1 -> 30_000L
            count == 2 -> 60_000L
            count == 3 -> 120_000L
            else -> 300_000L
        }
        delay(delayMs)
        SyncHelper.triggerSync(enabledState, lastSync, statusState)
    }
}
