/*
 * Reports network facts: the IP stack kind from the native TeemoJni object, and type, VPN, proxy,
 * carrier and signal level from NetworkInfo on API 23 and up. init must be called with a Context
 * to store the application context and register a callback that passes each NetEvent to every
 * registered NetListener. Below API 23 the getters return fixed defaults and no callback is
 * registered.
 */
package com.didiglobal.teemo

import android.content.Context
import android.os.Build
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

object Teemo {

    private val teemoJni = TeemoJni()

    /**
     * Runs on first access to the object, before init(context), so native setup gets null rather
     * than a Context.
     */
    init {
        teemoJni.init(null)
    }

    fun ipStack() = teemoJni.ipStack()

    /**
     * True for codes 2 (IPv6), 3 (Dual) and anything higher; codes below 2 give false.
     */
    fun supportIpv6() = ipStack() >= 2

    fun ipStackStr() = when (ipStack()) {
        2 -> "IPv6"
        1 -> "IPv4"
        3 -> "Dual"
        else -> "None"
    }

    const val TYPE_NONE = "UNKNOWN"
    const val TYPE_2G = "2G"
    const val TYPE_3G = "3G"
    const val TYPE_4G = "4G"
    const val TYPE_5G = "5G"
    const val TYPE_WIFI = "WIFI"
    const val TYPE_CELLULAR = "CELLULAR"  // 未知蜂窝网络

    /**
     * Lets the init body run at most once, even under concurrent calls.
     */
    private var inited = AtomicBoolean(false)

    fun init(context: Context) {
        // Only the first call's context is kept; later calls do nothing, even with a different
        // Context.
        if (inited.compareAndSet(false, true)) {
            ContextHolder.context = context.applicationContext
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Each change is forwarded synchronously, on the thread NetworkInfo calls back on,
                // to listeners in the order they were added.
                NetworkInfo.init(context) {
                    for (listener in netListeners) {
                        listener.onChange(it)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun netType(): String {
        // The other getters follow the same pattern; below API 23 they fall back to TYPE_NONE,
        // empty strings or a -1 signal level.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkInfo.netType()
        } else {
            TYPE_NONE
        }
    }

    @JvmStatic
    fun vpn(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return NetworkInfo.vpn()
        }
        return ""
    }

    @JvmStatic
    fun httpProxy(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return NetworkInfo.httpProxy()
        }
        return ""
    }

    @JvmStatic
    fun carrierName(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return NetworkInfo.carrierName()
        }
        return ""
    }

    @JvmStatic
    fun mobileSignalLevel(): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return NetworkInfo.mobileSignalLevel()
        }
        return -1
    }

    /**
     * Dispatch iterates a snapshot, so a listener can add or remove itself inside onChange; adding
     * one listener twice keeps a single entry.
     */
    private val netListeners = CopyOnWriteArraySet<NetListener>()

    /**
     * The defaults match the getters' pre-API-23 results.
     */
    class NetEvent {
        var oldType: String = TYPE_NONE
        var newType: String = TYPE_NONE
        var oldCarrier: String = ""
        var newCarrier: String = ""
        var vpn: String = ""
        var httpProxy: String = ""
        var mobileSignalLevel:Int = -1

        override fun toString(): String {
            return "NetEvent(oldType='$oldType', newType='$newType', oldCarrier='$oldCarrier', newCarrier='$newCarrier', vpn='$vpn', httpProxy='$httpProxy', mobileSignalLevel=$mobileSignalLevel)"
        }
    }

    interface NetListener {
        fun onChange(state: NetEvent)
    }

    @JvmStatic
    fun addNetListener(listener: NetListener) {
        netListeners.add(listener)
    }

    @JvmStatic
    fun removeListener(lister: NetListener) {
        netListeners.remove(lister)
    }
}
