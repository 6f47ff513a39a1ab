// Stand-in for kotlinx.coroutines.flow.ReadonlyStateFlow (a read-only StateFlow; state = the flow it reads) under an invented name.
package flow

import kotlinx.coroutines.flow.StateFlow

open class StatusFlow(
    @JvmField
    val state: StateFlow<Any?>,
) : StateFlow<Any?> by state
