package com.didiglobal.teemo.ipstack

import android.content.Context
import android.net.ConnectivityManager
import com.didiglobal.teemo.ContextHolder
import com.peltelin.driver.util.SystemServices
import java.net.Inet6Address
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Runs an IPv6-only diagnosis of the active network on demand, as its params say.
 */
class IPStackDetector internal constructor(private val params: DiagnosticsParams) {

    companion object {
        /**
         * One thread for all detectors, so diagnoses queue one at a time. Time spent queued counts
         * against the timeout.
         */
        private val executor = Executors.newSingleThreadExecutor()

        /** Whether the well-known NAT64 prefix stands in when none is found. */
        @JvmStatic
        fun hasDefaultNat64Prefix(): Boolean = Config.useDefaultNAT64Prefix
    }

    /**
     * The setters change this detector's own params, so they also hold for its later runs.
     */
    fun setCheckNat64(check: Boolean) = apply { params.checkNat64 = check }

    fun setCheckDnsServers(check: Boolean) = apply { params.checkDnsServers = check }

    fun setCheckLocalIps(check: Boolean) = apply { params.checkLocalIps = check }

    fun setCheckIpv6(check: Boolean) = apply { params.checkIpv6 = check }

    fun setNat64Prefix(prefix: String) = apply { params.nat64Prefix = prefix }

    fun setRetryCount(count: Int) = apply { params.retryCount = count }

    /**
     * Diagnoses the active network within params.timeoutMs, trying up to retryCount more times
     * while it does not read as IPv6-only; the result also goes to [Diagnostics.result].
     */
    internal fun execute(): Result2 {
        val future = executor.submit<Result2> { diagnose() }
        val result = try {
            future.get(params.timeoutMs, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            // Interrupts a diagnosis that ran over, to free the single thread. The result then
            // holds only the error.
            future.cancel(true)
            Result2().apply { appendErrorMsg("diagnose fail: ${e.javaClass.simpleName}") }.finish()
        }
        // Every outcome, a timeout included, replaces the shared result.
        Diagnostics.result.update(result)
        return result
    }

    private fun diagnose(): Result2 {
        val manager = SystemServices.getSystemService(ContextHolder.context, Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val linkProperties = manager?.getLinkProperties(manager.activeNetwork)
        // Only with checkIpv6: a missing service, missing link properties or no IPv6 address all
        // fail here.
        if (params.checkIpv6 && linkProperties?.linkAddresses?.none { it.address is Inet6Address } != false) {
            return Result2().apply { appendErrorMsg("no ipv6 address") }.finish()
        }
        var result: Result2
        var tries = 0
        do {
            result = Nat64Detector.detect(linkProperties, params.checkLocalIps, params.checkDnsServers, params.checkNat64)
        } while (!result.isIPv6Only && tries++ < params.retryCount)
        // The prefix is compared ignoring case. A mismatch is added as an error but leaves the
        // verdict as is.
        if (params.nat64Prefix.isNotEmpty() && result.nat64Prefix.isNotEmpty() &&
            !result.nat64Prefix.equals(params.nat64Prefix, true)) {
            result.appendErrorMsg("prefix ${result.nat64Prefix} != ${params.nat64Prefix}")
        }
        return result
    }
}
