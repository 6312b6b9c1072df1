package com.didiglobal.teemo

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import com.peltelin.driver.util.SystemServices

/**
 * The state of the default network, kept up to date from ConnectivityManager callbacks; each
 * change of type, carrier, VPN or proxy goes to the listener as a [Teemo.NetEvent].
 */
@RequiresApi(Build.VERSION_CODES.M)
internal object NetworkInfo {

    private var context: Context? = null

    @Volatile
    private var type = Teemo.TYPE_NONE

    @Volatile
    private var carrier = ""

    @Volatile
    private var vpn = ""

    @Volatile
    private var httpProxy = ""

    fun init(context: Context, listener: (Teemo.NetEvent) -> Unit) {
        this.context = context.applicationContext
        val manager = SystemServices.getSystemService(context, Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return
        val active = manager.activeNetwork
        update(manager.getNetworkCapabilities(active), manager.getLinkProperties(active), null)
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && network != manager.activeNetwork) return
                update(capabilities, manager.getLinkProperties(network), listener)
            }

            override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && network != manager.activeNetwork) return
                update(manager.getNetworkCapabilities(network), linkProperties, listener)
            }

            override fun onLost(network: Network) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    update(null, null, listener)
                } else {
                    val current = manager.activeNetwork
                    update(manager.getNetworkCapabilities(current), manager.getLinkProperties(current), listener)
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager.registerDefaultNetworkCallback(callback)
        } else {
            manager.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
        }
    }

    @Synchronized
    private fun update(capabilities: NetworkCapabilities?, linkProperties: LinkProperties?,
                       listener: ((Teemo.NetEvent) -> Unit)?) {
        val event = Teemo.NetEvent().apply {
            oldType = type
            newType = typeOf(capabilities)
            oldCarrier = carrier
            newCarrier = carrierName()
            vpn = if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
                linkProperties?.interfaceName ?: "vpn"
            } else ""
            httpProxy = linkProperties?.httpProxy?.let { "${it.host}:${it.port}" } ?: ""
            mobileSignalLevel = mobileSignalLevel()
        }
        val changed = event.oldType != event.newType || event.oldCarrier != event.newCarrier ||
                event.vpn != vpn || event.httpProxy != httpProxy
        type = event.newType
        carrier = event.newCarrier
        vpn = event.vpn
        httpProxy = event.httpProxy
        if (changed) {
            listener?.invoke(event)
        }
    }

    private fun typeOf(capabilities: NetworkCapabilities?): String = when {
        capabilities == null -> Teemo.TYPE_NONE
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> Teemo.TYPE_WIFI
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> cellularType()
        else -> Teemo.TYPE_NONE
    }

    private fun telephony(): TelephonyManager? =
        SystemServices.getSystemService(context, Context.TELEPHONY_SERVICE) as? TelephonyManager

    private fun cellularType(): String {
        val networkType = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                telephony()?.dataNetworkType ?: TelephonyManager.NETWORK_TYPE_UNKNOWN
            } else {
                telephony()?.networkType ?: TelephonyManager.NETWORK_TYPE_UNKNOWN
            }
        } catch (e: SecurityException) {
            TelephonyManager.NETWORK_TYPE_UNKNOWN
        }
        return when (networkType) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> Teemo.TYPE_2G
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> Teemo.TYPE_3G
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> Teemo.TYPE_4G
            TelephonyManager.NETWORK_TYPE_NR -> Teemo.TYPE_5G
            else -> Teemo.TYPE_CELLULAR
        }
    }

    fun netType(): String = type

    fun vpn(): String = vpn

    fun httpProxy(): String = httpProxy

    fun carrierName(): String = telephony()?.networkOperatorName ?: ""

    fun mobileSignalLevel(): Int = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) telephony()?.signalStrength?.level ?: -1 else -1
    } catch (e: SecurityException) {
        -1
    }
}
