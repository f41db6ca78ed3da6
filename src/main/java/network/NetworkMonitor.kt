package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Reports the default network coming and going (one Koin singleton; BaseActivity collects it). */
class NetworkMonitor(private val context: Context) {

    /**
     * Only tells whether a default network exists. A present network may still have no internet.
     */
    fun isConnected(): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetwork != null

    /**
     * distinctUntilChanged drops repeats, such as several onAvailable calls in a row.
     */
    fun getStatusFlow(): Flow<NetworkStatus> = callbackFlow {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(NetworkStatus.Online)
            }

            override fun onLost(network: Network) {
                trySend(NetworkStatus.Offline)
            }
        }
        // The current state is sent first, so a collector gets a value before any callback fires.
        trySend(if (manager.activeNetwork != null) NetworkStatus.Online else NetworkStatus.Offline)
        manager.registerDefaultNetworkCallback(callback)
        // Unregistering when collection stops. Without it the callback would outlive the flow.
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
