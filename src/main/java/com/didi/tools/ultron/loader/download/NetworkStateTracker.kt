package com.didi.tools.ultron.loader.download

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.peltelin.driver.util.SystemServices
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Follows the default network: whether it is connected, and whether Android validated that it
 * reaches the internet. Listeners hear the state on adding and on every change.
 */
class NetworkStateTracker(context: Context) {

    /**
     * The state is nullable in the type, but this tracker always passes one.
     */
    interface StateListener<T> {
        fun onStateChanged(state: T?)
    }

    class NetworkState(private val connected: Boolean, private val validated: Boolean) {
        fun isConnected(): Boolean = connected

        fun isValidated(): Boolean = validated
    }

    private val manager = SystemServices.getSystemService(context, Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val listeners = CopyOnWriteArrayList<StateListener<NetworkState>>()

    /**
     * Follows the default network only; on loss listeners get (false, false).
     */
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            notifyListeners(stateOf(capabilities))
        }

        override fun onLost(network: Network) {
            notifyListeners(NetworkState(false, false))
        }
    }

    fun addListener(listener: StateListener<NetworkState>) {
        // The system callback is registered only for the first listener; nothing here removes
        // listeners.
        if (listeners.isEmpty()) {
            manager.registerDefaultNetworkCallback(callback)
        }
        listeners.add(listener)
        // Heard at once, before any change. With no active network the capabilities are null, and
        // the state is (false, false).
        listener.onStateChanged(stateOf(manager.getNetworkCapabilities(manager.activeNetwork)))
    }

    /**
     * Connected means the INTERNET capability is present, not that traffic flows. Null
     * capabilities give false for both.
     */
    private fun stateOf(capabilities: NetworkCapabilities?) = NetworkState(
        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true,
        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
    )

    private fun notifyListeners(state: NetworkState) {
        // A listener added during this loop waits for the next change.
        listeners.forEach { it.onStateChanged(state) }
    }
}
