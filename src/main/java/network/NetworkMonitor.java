package network;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Network status for the screens: MainActivity sets the connectivity manager, the online flag as a
 * mutable state flow and its read-only view, and the callback that keeps the flag current.
 */
public final class NetworkMonitor {
    public Object connectivityManager;
    public Object state;
    public Object stateFlow;
    public Object callback;

    /**
     * Online means the active network offers INTERNET and has passed VALIDATED, as
     * NetworkStateCallback counts it.
     */
    public final Boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) connectivityManager;
        NetworkCapabilities caps = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
