/*
 * Watches the device's networks and passes their link properties to
 * Nat64Detector.checkLinkProperties, both from connectivity callbacks and from a fixed timer. The
 * callback records the network it last handled in curAvailableNetwork, and losing that same
 * network calls Diagnostics.reset(). Each call to start registers another callback and timer, and
 * any throwable during setup is stored in Diagnostics instead of being rethrown.
 */
package com.didiglobal.teemo.ipstack

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.didiglobal.teemo.hundredseventysevenikpsbxm.TeemoLogger
import com.peltelin.driver.util.SystemServices
import java.util.Timer
import java.util.TimerTask

object DNS64NetworkMonitor {

    var curAvailableNetwork: Network? = null

    fun start(context: Context) {
        try {
            val manager = SystemServices.getSystemService(context, Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return

            val ipv6NetworkCallback = object : ConnectivityManager.NetworkCallback() {

                override fun onLost(network: Network) {
                    TeemoLogger.info("network = $network")
                    // Only losing the recorded network resets diagnostics; losing any other
                    // network is just logged.
                    if (network == curAvailableNetwork) {
                        Diagnostics.reset()
                    }
                }

                override fun onAvailable(network: Network) {
                    TeemoLogger.info("network = $network")
                    // Only below API 26 are properties fetched here on availability; from API 26
                    // on, they come only through onLinkPropertiesChanged.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        curAvailableNetwork = network
                        Nat64Detector.checkLinkProperties(manager.getLinkProperties(network))
                    }
                }

                override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                    TeemoLogger.info("network = $network, linkProperties = $linkProperties")
                    curAvailableNetwork = network
                    Nat64Detector.checkLinkProperties(linkProperties)
                }
            }

            // API 24 and later follow just the system default network; older versions get
            // callbacks for every unrestricted network, so curAvailableNetwork may track any of
            // them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.registerDefaultNetworkCallback(ipv6NetworkCallback)
            } else {
                val builder = NetworkRequest.Builder()
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                manager.registerNetworkCallback(builder.build(), ipv6NetworkCallback)
            }

            //按轮询间隔定期检查当前活动网络的链路属性
            val task = object : TimerTask() {
                override fun run() {
                    Nat64Detector.checkLinkProperties(manager.getLinkProperties(manager.activeNetwork))
                }
            }

            // The first check runs at once (delay 0), then repeats every period on the timer's own
            // thread.
            val timer = Timer()
            // The period has the 20000 ms floor of Config.parseApollo, which may not have run yet.
            timer.schedule(task, 0, Math.max(Config.pollIntervalMillis, 20000L))
        } catch (t: Throwable) {
            Diagnostics.result.setStartErrorMsg(t.message ?: "NetworkMonitor start fail")
        }
    }
}
