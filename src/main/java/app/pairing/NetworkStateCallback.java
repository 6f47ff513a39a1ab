/*
 * Turns connectivity callbacks into a Boolean online flag written to the state flow held by a
 * NetworkMonitor. Availability and loss both ask the monitor again through isConnected, while
 * capability changes compute the flag from the reported capabilities. The flag therefore holds
 * whatever the most recent callback wrote.
 */
package app.pairing;

import network.NetworkMonitor;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Shared holder whose state field is cast to a MutableStateFlow and overwritten by every
     * callback.
     */
    public final NetworkMonitor state;

    public NetworkStateCallback(NetworkMonitor stateHolder) {
        super();
        this.state = stateHolder;
    }

    @Override
    public final void onAvailable(Network network) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
        NetworkMonitor stateHolder = state;
        MutableStateFlow<Object> mutableFlow = (MutableStateFlow<Object>) stateHolder.state;
        // The network argument is not used; the flag comes from the monitor's own check.
        Boolean isOnline = stateHolder.isConnected();
        mutableFlow.setValue(isOnline);
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(networkCapabilities, "caps");
        MutableStateFlow<Object> mutableFlow = (MutableStateFlow<Object>) state.state;
        // A network that offers internet but has not passed validation counts as offline.
        Boolean bool = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Example: INTERNET present but VALIDATED absent sets false; both present sets true.
        mutableFlow.setValue(bool);
    }

    @Override
    public final void onLost(Network network) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
        NetworkMonitor stateHolder = state;
        MutableStateFlow<Object> mutableFlow = (MutableStateFlow<Object>) stateHolder.state;
        // Loss does not write false directly; the flag takes whatever isConnected reports at this
        // moment.
        Boolean isOnline = stateHolder.isConnected();
        mutableFlow.setValue(isOnline);
    }
}
