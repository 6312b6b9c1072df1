package com.didiglobal.teemo.ipstack

import android.net.LinkProperties
import java.net.Inet4Address
import java.net.Inet6Address

/**
 * IPv6-only by the network's own addresses: a global IPv6 address and no usable IPv4 one.
 */
internal object LocalIpsUtil : IPv6OnlyWorker {
    override fun isIPv6Only(linkProperties: LinkProperties?): Boolean {
        // No link properties reads as not IPv6-only.
        val addresses = linkProperties?.linkAddresses?.map { it.address } ?: return false
        // Loopback and link-local addresses don't count, so an fe80:: address alone is not enough.
        val usable = addresses.filter { !it.isLoopbackAddress && !it.isLinkLocalAddress }
        return usable.any { it is Inet6Address } && usable.none { it is Inet4Address }
    }
}
