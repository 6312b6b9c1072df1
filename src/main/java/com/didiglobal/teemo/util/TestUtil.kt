/*
 * Runs one diagnostics pass. It enables the reference-config flags with a 10000 ms timeout and
 * installs default parameters. It then turns on each detector check, with a fixed NAT64 prefix and
 * one retry, and starts execution.
 */
package com.didiglobal.teemo.util

import com.didiglobal.teemo.ipstack.Diagnostics
import com.didiglobal.teemo.ipstack.DiagnosticsParams
import com.didiglobal.teemo.ipstack.RefConfig

object TestUtil {
     fun testDNS64(){
        RefConfig.setRefLocalIps(true)
        RefConfig.setRefDnsServers(true)
        RefConfig.setRefNat64Prefix(true)
        RefConfig.setRefTimeoutMs(10000)
        RefConfig.setRefCheckIpv6(true)
        // Parameters are installed before any getDetector call below.
        Diagnostics.setParams(DiagnosticsParams())
        Diagnostics.getDetector()
                .setCheckNat64(true)
        Diagnostics.getDetector()
                .setCheckDnsServers(true)
        Diagnostics.getDetector()
                .setCheckLocalIps(true)
        Diagnostics.getDetector()
                .setCheckIpv6(true)
        Diagnostics.getDetector()
                    .setNat64Prefix("64:99fb::")
        Diagnostics.getDetector()
                    .setRetryCount(1)
        // execute is called last, so every setter above has already been applied.
        Diagnostics.getDetector()
                .execute()
     }
}
