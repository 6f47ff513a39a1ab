// Stand-in for kotlinx.coroutines.flow.internal.AbortFlowException under an invented name.
package flowcontrol

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException

class AbortFlowException(val owner: FlowCollector<*>) : CancellationException("Flow was aborted, no more elements needed")
