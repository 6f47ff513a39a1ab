/*
 * Collects the event channel until it ends, keeping started events in a fresh list and writing to
 * the state holder whether any is still active.
 */
package app.flow

import androidx.compose.runtime.MutableState

class KeyPressObserver(
    private val store: EventChannel,
    private val stateHolder: MutableState<Any?>,
) {
    suspend fun run() {
        val k = ArrayList<Any?>()
        store.channel.collect(KeySequenceCollector(k, stateHolder, 0))
    }
}
