package app.flow

import flowcontrol.AbortFlowException

import app.flow.ClosedEvent
import app.flow.ErrorEvent
import app.flow.EventHolder
import app.flow.WrappedEvent

import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref.ObjectRef

import androidx.compose.runtime.MutableState

/**
 * Cases 0 and 1 keep a list of started events and publish to the state holder whether any is
 * still active. Case 2 stops the flow at the first value the suspending predicate in [items]
 * accepts and stores that value in the [ObjectRef] held in [stateHolder].
 */
class KeySequenceCollector(
    private val items: Any?,
    private val stateHolder: Any?,
    private val caseIndex: Int,
) : FlowCollector<Any?> {
    /**
     * This constructor always selects case 2, so the predicate form can never take the list
     * branches.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: ObjectRef<Any?>) : this(predicate, result, 2)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // A value that is not a FlowEvent throws here; other event kinds leave the list as
                // is but still republish its state.
                val event = value as FlowEvent
                val list = items as ArrayList<Any?>
                when (event) {
                    is ErrorEvent -> list.add(event)
                    is EventHolder -> list.remove(event.event)
                    else -> Unit
                }
                (stateHolder as MutableState<Any?>).value = list.isNotEmpty()
            }
            1 -> {
                val event = value as FlowEvent
                val list = items as ArrayList<Any?>
                when (event) {
                    is ClosedEvent -> list.add(event)
                    is WrappedEvent -> list.remove(event.event)
                    else -> Unit
                }
                (stateHolder as MutableState<Any?>).value = list.isNotEmpty()
            }
            else -> {
                val predicate = items as suspend (Any?) -> Boolean
                // The match is stored before the abort, so the caller can read it after the
                // collection ends; values that do not match are dropped and collection goes on.
                if (predicate(value)) {
                    (stateHolder as ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
        }
    }
}
