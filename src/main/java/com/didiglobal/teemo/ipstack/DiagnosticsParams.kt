package com.didiglobal.teemo.ipstack

/**
 * What one diagnosis checks; made from [Config] and [RefConfig] as they stand.
 */
class DiagnosticsParams {
    /**
     * Read when the params are made. Later Config or RefConfig changes do not reach them.
     */
    var checkLocalIps = Config.refLocalIps
    var checkDnsServers = Config.refDnsServers
    var checkNat64 = Config.refNat64Prefix
    var checkIpv6 = RefConfig.checkIpv6
    var timeoutMs = RefConfig.timeoutMs
    /** the prefix the NAT64 check should find; empty: any */
    var nat64Prefix = ""
    /** further tries while the network does not read as IPv6-only */
    var retryCount = 0
}
