package app.flow

import state.MutableStateRef

class KeyPressObserver(
    private val store: EventChannel,
    private val stateHolder: MutableStateRef,
) {
    suspend fun run() {
        // A new list for each run, so events started in an earlier collection are not counted.
        val k = ArrayList<Any?>()
        store.channel.collect(KeySequenceCollector(k, stateHolder, 0))
    }
}
