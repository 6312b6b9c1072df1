package com.didiglobal.teemo.ipstack

/**
 * Sets the reference checks of an IPv6-only diagnosis: the three `ref*` flags of [Config], plus
 * the time a diagnosis may take and whether it first requires an IPv6 address. A
 * [DiagnosticsParams] made afterwards starts from these.
 */
object RefConfig {
    /**
     * Read only when DiagnosticsParams are made; params that already exist keep their values.
     */
    var timeoutMs = 10000L
        private set
    var checkIpv6 = false
        private set

    fun setRefLocalIps(ref: Boolean) {
        // Writes Config directly, so ExpectedResult follows at once.
        Config.refLocalIps = ref
    }

    fun setRefDnsServers(ref: Boolean) {
        Config.refDnsServers = ref
    }

    fun setRefNat64Prefix(ref: Boolean) {
        Config.refNat64Prefix = ref
    }

    fun setRefTimeoutMs(timeout: Long) {
        timeoutMs = timeout
    }

    fun setRefCheckIpv6(check: Boolean) {
        checkIpv6 = check
    }
}
