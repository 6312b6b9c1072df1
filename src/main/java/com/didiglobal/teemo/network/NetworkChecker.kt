package com.didiglobal.teemo.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.peltelin.driver.util.SystemServices

object NetworkChecker {

    /** Whether the active network can reach the internet. */
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = SystemServices.getSystemService(context, Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        // No service or no active network reads as unavailable. The INTERNET capability is
        // declared by the network, not a proof that it can reach anything.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
