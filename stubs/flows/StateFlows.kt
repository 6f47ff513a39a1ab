// Stand-in for kotlinx.coroutines.flow.StateFlowKt (MutableStateFlow) under an invented name.
package flows

object StateFlows {
    @JvmStatic
    fun create(value: Any?): MutableFlowState = MutableFlowState(value)
}
