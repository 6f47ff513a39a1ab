// Stand-in for kotlinx.coroutines.flow.StateFlowImpl (MutableStateFlow) under an invented name; the same object as P1.D_2.
package flows

import kotlinx.coroutines.flow.MutableStateFlow

class MutableFlowState(value: Any?) : P1.D_2(MutableStateFlow(value)) {
    fun updateState(expected: Any?, update: Any?): Boolean = h(expected, update)
}
