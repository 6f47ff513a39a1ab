// Stand-in for kotlinx.coroutines.flow.SharedFlowImpl (MutableSharedFlow; f = emit) under an obfuscated name.
package P1

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class s_2(
    replay: Int,
    bufferCapacity: Int,
    onBufferOverflow: BufferOverflow,
) : MutableSharedFlow<Any?> by MutableSharedFlow(replay, bufferCapacity - replay, onBufferOverflow) {
    /** emit; from Java: f(value, continuation) returns the suspension marker or Unit. */
    suspend fun f(value: Any?) = emit(value)
}
