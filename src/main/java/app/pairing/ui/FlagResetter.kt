/*
 * When the flag is set, waits five seconds, clears the flag and then runs the reset action;
 * otherwise returns at once.
 */
package app.pairing.ui

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

class FlagResetter(
    private val resetAction: () -> Unit,
    private val flagState: MutableState<Boolean>
) {
    suspend fun run() {
        if (flagState.value) {
            delay(5_000L)
            flagState.value = false
            resetAction()
        }
    }
}
