/*
 * Judges a link IPv6-only when its DNS servers, after skipping blank and listed addresses, are all
 * IPv6.
 */
package com.didiglobal.teemo.ipstack

import android.net.LinkProperties
import com.peltelin.driver.util.SystemServices
import java.net.Inet6Address

internal object DnsServersUtil : IPv6OnlyWorker {
    /**
     * Servers whose address text matches one of these are skipped and never affect the result.
     */
    private val WELL_KNOWN_DNS_SERVER = listOf(
        "114.114.114.114",
        "114.114.115.115",
        "8.8.8.8",
        "8.8.4.4",
        "119.29.29.29",
    )

    override fun isIPv6Only(linkProperties: LinkProperties?): Boolean {
        if (linkProperties == null) {
            return false
        }

        var isIPv6Only = false
        for (server in linkProperties.dnsServers) {
            val hostAddress = SystemServices.hostAddress(server)
            if (hostAddress.isNullOrEmpty()) {
                continue
            }
            if (WELL_KNOWN_DNS_SERVER.contains(hostAddress)) {
                continue
            }
            // One remaining non-IPv6 server returns false at once; if nothing remains, the result
            // stays false.
            if (server is Inet6Address) {
                isIPv6Only = true
            } else {
                return false
            }
        }
        return isIPv6Only
    }
}
