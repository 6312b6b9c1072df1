package com.didiglobal.teemo.ipstack

/**
 * The results an IPv6-only network gives: true for each check that [Config] turns on.
 */
internal object ExpectedResult {
    /**
     * Getters, so each read follows the current Config.
     */
    val localIpsResult: Boolean
        get() = Config.refLocalIps
    val dnsServersResult: Boolean
        get() = Config.refDnsServers
    val nat64PrefixResult: Boolean
        get() = Config.refNat64Prefix
}
