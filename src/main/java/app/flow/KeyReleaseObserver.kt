package app.flow

import state.MutableStateRef

class KeyReleaseObserver(
    private val store: EventChannel,
    private val stateHolder: MutableStateRef,
) {
    suspend fun run() {
        // A new list for each run; case 1 adds ClosedEvents and removes the event wrapped by a
        // WrappedEvent.
        val k = ArrayList<Any?>()
        store.channel.collect(KeySequenceCollector(k, stateHolder, 1))
    }
}
