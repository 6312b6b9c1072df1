package com.didi.sdk.business.core.safety.collect.core

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.core.safety.collect.SafetyCollectManager
import com.didi.sdk.business.core.safety.collect.core.upload.UploadDeviceMsgManager
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.core.safety.collect.model.type.BTBondState
import com.didi.sdk.business.core.safety.collect.model.type.CollectType
import com.didi.sdk.business.core.safety.collect.model.type.GrantStatus
import com.didi.sdk.business.core.safety.collect.model.type.ToggleStatus

/**
 * Scans the nearby Bluetooth devices (the bonded ones too) until the scan ends or times out, then
 * uploads them; without permission or with Bluetooth off it reports that at once.
 */
class BTCollectTask(
    private val startTime: Long,
    private val transParams: String,
    timeoutMills: Long
) : AbsTimeoutCollectTask(timeoutMills) {

    private val context: Context = AppContextProvider.getInstance().context
    private val adapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
    private val devices = LinkedHashMap<String, ReportMsg.Device>()
    private var registered = false
    private var finished = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) {
            if (intent.action == BluetoothDevice.ACTION_FOUND) {
                val device: BluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) ?: return
                add(device, intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE).toInt())
            } else if (intent.action == BluetoothAdapter.ACTION_DISCOVERY_FINISHED) {
                finish()
            }
        }
    }

    override fun startCollect() {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Manifest.permission.BLUETOOTH_SCAN
        else Manifest.permission.BLUETOOTH_ADMIN
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            upload(GrantStatus.DENIED, toggleStatus())
            return
        }
        if (adapter?.isEnabled != true) {
            upload(GrantStatus.GRANTED, toggleStatus())
            return
        }
        super.startCollect()
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        context.registerReceiver(receiver, filter)
        registered = true
        try {
            adapter.bondedDevices?.forEach { add(it, 0) }
            adapter.startDiscovery()
        } catch (e: SecurityException) {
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
            try {
                adapter?.cancelDiscovery()
            } catch (ignored: SecurityException) {
            }
        }
    }

    private fun toggleStatus(): Int = when (adapter?.isEnabled) {
        true -> ToggleStatus.OPEN
        false -> ToggleStatus.CLOSE
        null -> ToggleStatus.UNKNOWN
    }

    private fun add(device: BluetoothDevice, rssi: Int) {
        try {
            val bond = when (device.bondState) {
                BluetoothDevice.BOND_BONDED -> BTBondState.BONDED
                BluetoothDevice.BOND_BONDING -> BTBondState.BONDING
                else -> BTBondState.UN_BONDED
            }
            devices[device.address] = ReportMsg.Device(device.name, device.address, rssi, bond)
        } catch (ignored: SecurityException) {
        }
    }

    private fun finish() {
        if (finished) return
        stopCollect()
        upload(GrantStatus.GRANTED, ToggleStatus.OPEN)
    }

    private fun upload(grantStatus: Int, toggleStatus: Int) {
        finished = true
        UploadDeviceMsgManager.upload(SafetyCollectManager.TAG + "-BT", ReportMsg(CollectType.BLUETOOTH, transParams,
            startTime, System.currentTimeMillis(), grantStatus, toggleStatus, devices.values.toList()))
    }
}
