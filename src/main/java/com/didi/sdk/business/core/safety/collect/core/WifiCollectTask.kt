package com.didi.sdk.business.core.safety.collect.core

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.core.safety.collect.SafetyCollectManager
import com.didi.sdk.business.core.safety.collect.core.upload.UploadDeviceMsgManager
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.core.safety.collect.model.type.CollectType
import com.didi.sdk.business.core.safety.collect.model.type.GrantStatus
import com.didi.sdk.business.core.safety.collect.model.type.ToggleStatus

/**
 * Scans the nearby Wi-Fi networks until the results come or the scan times out, then uploads
 * them; without the location permission it reports that at once.
 */
class WifiCollectTask(
    private val startTime: Long,
    private val transParams: String,
    timeoutMills: Long
) : AbsTimeoutCollectTask(timeoutMills) {

    private val context: Context = AppContextProvider.getInstance().context
    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
    private var registered = false
    private var finished = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) {
            finish()
        }
    }

    override fun startCollect() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            upload(GrantStatus.DENIED, emptyList())
            return
        }
        if (wifiManager == null) {
            upload(GrantStatus.GRANTED, emptyList())
            return
        }
        super.startCollect()
        context.registerReceiver(receiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        registered = true
        @Suppress("DEPRECATION")
        if (!wifiManager.startScan()) {
            // A refused scan (too many of late) still leaves the last results to report.
            finish()
        }
    }

    override fun onTimeout() {
        finish()
    }

    override fun stopCollect() {
        removeTimeout()
        if (registered) {
            registered = false
            context.unregisterReceiver(receiver)
        }
    }

    private fun finish() {
        if (finished) return
        stopCollect()
        val results = try {
            wifiManager?.scanResults.orEmpty()
        } catch (e: SecurityException) {
            emptyList()
        }
        @Suppress("DEPRECATION")
        upload(GrantStatus.GRANTED, results.map { ReportMsg.Device(it.SSID, it.BSSID, it.level) })
    }

    private fun upload(grantStatus: Int, devices: List<ReportMsg.Device>) {
        finished = true
        val toggle = when (wifiManager?.isWifiEnabled) {
            true -> ToggleStatus.OPEN
            false -> ToggleStatus.CLOSE
            null -> ToggleStatus.UNKNOWN
        }
        UploadDeviceMsgManager.upload(SafetyCollectManager.TAG + "-Wifi", ReportMsg(CollectType.WIFI, transParams,
            startTime, System.currentTimeMillis(), grantStatus, toggle, devices))
    }
}
