/*
 * Collects the event channel until it ends, keeping opened events in a fresh list and writing to
 * the state holder whether any is still open.
 */
package app.flow

import androidx.compose.runtime.MutableState

class KeyReleaseObserver(
    private val store: EventChannel,
    private val stateHolder: MutableState<Any?>,
) {
    suspend fun run() {
        val k = ArrayList<Any?>()
        store.channel.collect(KeySequenceCollector(k, stateHolder, 1))
    }
}
