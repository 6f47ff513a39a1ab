// Stand-in for kotlinx.coroutines.flow.ReadonlyStateFlow (MutableStateFlow.asStateFlow()) under an invented name.
package flows

import kotlinx.coroutines.flow.StateFlow

class ReadOnlyFlowState(state: StateFlow<Any?>) : flow.StatusFlow(state)
