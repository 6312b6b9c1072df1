/*
 * Compile-time constants shared by the SDK: three build switches, the log tag, and numeric codes
 * naming where a GPS fix came from.
 */
package com.didichuxing.bigdata.dp.locsdk.common

object Const {
    const val IS_DEBUG = false
    const val IS_HOOK_APOLLO = false
    const val IS_OPEN_CHECK = false

    /**
     * log Tag
     */
    const val SDK_TAG = "DLS"

    /**
     * 系统GPS数据源
     */
    const val GPS_SOURCE_SYSTEM = 0

    /**
     * 蓝牙数据源，提供了相对时间
     */
    const val GPS_SOURCE_BLUETOOTH_RELATIVE = 12

    /**
     * 蓝牙数据源，提供了蓝牙绝对时间
     */
    const val GPS_SOURCE_BLUETOOTH_ABSOLUTE = 11
}
