package com.didiglobal.teemo.ipstack

import android.net.LinkProperties

/**
 * Runs the IPv6-only checks on a network's link properties and keeps the outcome in
 * [Diagnostics.result].
 */
internal object Nat64Detector {

    /**
     * One util shared by every call. detect is synchronized because it resets and then reads this
     * util's state.
     */
    private val nat64PrefixUtil = Nat64PrefixUtil()

    /** Checks with the flags that [Config] turns on. */
    fun checkLinkProperties(linkProperties: LinkProperties?) {
        Diagnostics.result.update(detect(linkProperties, Config.refLocalIps, Config.refDnsServers, Config.refNat64Prefix))
    }

    @Synchronized
    fun detect(linkProperties: LinkProperties?, checkLocalIps: Boolean, checkDnsServers: Boolean,
               checkNat64: Boolean): Result2 {
        val result = Result2()
        if (checkLocalIps) {
            result.localIpsResult = LocalIpsUtil.isIPv6Only(linkProperties)
        }
        if (checkDnsServers) {
            result.dnsServersResult = DnsServersUtil.isIPv6Only(linkProperties)
        }
        if (checkNat64) {
            // Cleared first, so an error from an earlier run is not reported again.
            nat64PrefixUtil.errorMsg = ""
            result.nat64PrefixResult = nat64PrefixUtil.isIPv6Only(linkProperties)
            result.nat64Prefix = nat64PrefixUtil.prefix
            result.nat64PrefixSource = nat64PrefixUtil.source.value
            if (nat64PrefixUtil.errorMsg.isNotEmpty()) {
                result.appendErrorMsg(nat64PrefixUtil.errorMsg)
            }
        }
        return result.finish()
    }
}
