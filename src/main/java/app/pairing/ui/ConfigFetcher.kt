/*
 * Starts a pairing session and publishes it into shared Compose state. It may return early with
 * the waiting status; otherwise it marks loading, requests a session on the IO dispatcher, stores
 * it, seeds the retry timer with its remaining lifetime and marks ready. Any exception sets the
 * error status and leaves the stored session unchanged.
 */
package app.pairing.ui

import android.os.SystemClock
import app.pairing.ApiClient
import app.pairing.PairSession
import app.pairing.StartPairCoroutine
import app.tv.TvHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableLongState

class ConfigFetcher(
    private val wifiOnly: Boolean,
    private val api: ApiClient,
    private val configState: MutableState<PairSession?>,
    private val statusState: MutableState<ConnectionState>,
    private val retryTimer: MutableLongState
) {
    suspend fun fetch() {
        if (!wifiOnly && configState.value == null) {
            statusState.value = ConnectionState.WaitingForWifi
            return
        }
        statusState.value = ConnectionState.Loading
        try {
            val deviceType = TvHelper.getDeviceType()
            val deviceName = TvHelper.getDeviceName()
            val version = "1.0.0".take(20)
            val session = withContext(Dispatchers.IO) {
                StartPairCoroutine(api, deviceType, deviceName, version)
            }
            configState.value = session
            // Whole seconds since the session arrived, truncated: lifetime 600 received 2.5 s ago
            // gives 598, and a negative result is floored at 0.
            val elapsed = (SystemClock.elapsedRealtime() - session.receivedAtElapsedMs) / 1_000L
            retryTimer.longValue = (session.lifetimeSeconds - elapsed).let { if (it < 0L) 0L else it }
            statusState.value = ConnectionState.Ready
        } catch (e: Exception) {
            statusState.value = ConnectionState.Error
        }
    }
}
