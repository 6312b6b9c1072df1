package com.peltelin.driver.util

import android.content.Context
import java.net.InetAddress

/**
 * One place through which the app reaches system services and reads addresses.
 */
object SystemServices {

    /** The system service of that name, or null when the context is null or has none. */
    @JvmStatic
    fun getSystemService(context: Context?, name: String): Any? = context?.getSystemService(name)

    /** The textual address, without an IPv6 scope suffix such as "%wlan0". */
    @JvmStatic
    fun hostAddress(address: InetAddress): String = address.hostAddress?.substringBefore('%') ?: ""
}

/** The textual address of this InetAddress (see [SystemServices.hostAddress]). */
val InetAddress.ipAddress: String
    get() = SystemServices.hostAddress(this)
