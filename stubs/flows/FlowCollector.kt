// Stand-in for kotlinx.coroutines.flow.FlowCollector under an invented name.
package flows

typealias FlowCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
