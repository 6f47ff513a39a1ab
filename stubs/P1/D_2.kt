// Stand-in for kotlinx.coroutines.flow.StateFlowImpl (MutableStateFlow; h = updateState) under an obfuscated name.
package P1

import kotlinx.coroutines.flow.MutableStateFlow

open class D_2(private val flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow {
    /** updateState: a null [expected] sets the value unconditionally, otherwise compare-and-set. */
    fun h(expected: Any?, update: Any?): Boolean {
        if (expected == null) {
            flow.value = update
            return true
        }
        return flow.compareAndSet(expected, update)
    }
}
