/*
 * Finds a NAT64 prefix in up to three steps and reports the link IPv6-only only when the prefix
 * came from the system or from a DNS lookup. Each isIPv6Only call reruns refresh, which stores the
 * prefix, its source and any unexpected error in the mutable fields. A default prefix is stored
 * but never counts as IPv6-only.
 */
package com.didiglobal.teemo.ipstack

import android.net.LinkProperties
import android.os.Build
import com.peltelin.driver.util.SystemServices
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.NoSuchElementException

internal class Nat64PrefixUtil : IPv6OnlyWorker {

    companion object {
        private const val WELL_KNOWN_IPV4ONLY_SERVER_HOST = "ipv4only.arpa."

        private val WELL_KNOWN_IPV4ONLY_SERVER_IP = listOf("::c000:aa", "::c000:ab")
        /**
         * Length of the trailing part cut from the synthesized address: "64:ff9b::c000:aa" minus 7
         * characters leaves "64:ff9b::".
         */
        private const val WELL_KNOWN_IPV4ONLY_SERVER_IPV4_LENGTH = 7

        private const val WELL_KNOWN_NAT64_PREFIX = "64:ff9b::"
    }

    enum class Source(val value: Int) {
        None(0),
        System(1),
        IPv4OnlyServer(2),
        Default(3)
    }

    var source = Source.None

    var prefix: String = ""

    var errorMsg: String = ""

    override fun isIPv6Only(linkProperties: LinkProperties?): Boolean {
        refresh(linkProperties)
        return source != Source.None && source != Source.Default && prefix.isNotEmpty()
    }

    // Tries the system-reported prefix first, then the well-known host lookup, then the default prefix.
    private fun refresh(linkProperties: LinkProperties?) {
        var prefix = ""
        // The system NAT64 prefix is read only on Android R and later; older versions go straight
        // to the lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (linkProperties != null) {
                prefix = linkProperties.nat64Prefix?.address?.let { SystemServices.hostAddress(it) } ?: ""
            }
        }
        if (prefix.isNotEmpty()) {
            source = Source.System
            this.prefix = prefix
            return
        }

        try {
            val addresses = InetAddress.getAllByName(WELL_KNOWN_IPV4ONLY_SERVER_HOST)
            // Throws NoSuchElementException when the lookup returns no IPv6 address, which is
            // caught below and leaves the prefix empty.
            val ipv6Address = addresses.first { it is Inet6Address }
            val ipv6HostAddress = SystemServices.hostAddress(ipv6Address as Inet6Address)
            // The synthesized address ends with the well-known IPv4 part; the rest is the prefix.
            if (WELL_KNOWN_IPV4ONLY_SERVER_IP.any { ipv6HostAddress.endsWith(it, true) }) {
                prefix = ipv6HostAddress.dropLast(WELL_KNOWN_IPV4ONLY_SERVER_IPV4_LENGTH)
            }
        } catch (e: UnknownHostException) {
        } catch (e: NoSuchElementException) {
        } catch (e: Throwable) {
            // Only errors other than an unknown host or a missing IPv6 address record a message.
            errorMsg = e.message ?: ""
        }

        if (prefix.isNotEmpty()) {
            source = Source.IPv4OnlyServer
            this.prefix = prefix
            return
        }

        if (IPStackDetector.hasDefaultNat64Prefix()) {
            source = Source.Default
            this.prefix = WELL_KNOWN_NAT64_PREFIX
        }
    }
}
