/*
 * Holds process-wide switches for the local address, DNS server and NAT64 prefix fixes, plus a
 * polling period; parseApollo sets them from a remote toggle, and other code reads the fields
 * directly.
 */
package com.didiglobal.teemo.ipstack

import com.didichuxing.apollo.sdk.Apollo

object Config {

    //是否开启本地地址修复
    var refLocalIps = false
    //是否开启强制使用DNS 64
    var refDnsServers = false
    //是否开启强制使用NAT64 Prefix
    var refNat64Prefix = false

    //轮询间隔，单位毫秒
    var pollIntervalMillis = 0L

    //是否使用默认prefix
    var useDefaultNAT64Prefix = false

    fun enable(): Boolean {
        return refLocalIps || refDnsServers || refNat64Prefix
    }

    fun parseApollo(name: String) {
        val apollo = Apollo.getToggle(name)
        // When the toggle is disabled, every field keeps its previous value.
        if (!apollo.isEnabled()) {
            return
        }
        apollo.getExperiment().apply {
            refLocalIps = getParam("ref_local_ips", 0) == 1
            refDnsServers = getParam("ref_dns_servers", 0) == 1
            refNat64Prefix = getParam("ref_nat64_prefix", 0) == 1

            val tmp = getParam("poll_interval_millis", 0L)
            // Floors the period at 20000 ms, so 0 or 5000 becomes 20000 while 60000 stays.
            pollIntervalMillis = Math.max(tmp, 20000L)

            useDefaultNAT64Prefix = getParam("use_default_prefix", 0) == 1
        }
    }
}
