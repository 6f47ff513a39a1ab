// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl (as composableLambdaInstance builds it) under an invented name.
package lambdas

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda whose block gets the composer as a v.o_2: a compiled body, or any composable
 * lambda (`@Composable () -> Unit` passed as the block).
 */
class ComposableBlock(key: Int, tracked: Boolean, block: Any) :
    ComposableLambda by composableLambdaInstance(key, tracked, v.o_2.body(block))
