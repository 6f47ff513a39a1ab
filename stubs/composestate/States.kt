// Stand-in for androidx.compose.runtime.MutableState and mutableStateOf, giving the v.U_2 states that the app's Java actions take.
package composestate

import v.U_2

typealias MutableState<T> = U_2<T>

fun <T> mutableStateOf(value: T): U_2<T> = U_2.of(value)
