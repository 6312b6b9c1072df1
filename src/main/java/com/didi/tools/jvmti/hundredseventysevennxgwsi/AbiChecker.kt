/*
 * Decides whether a native hook may run here by combining an inclusive SDK range, an exact match
 * against the device's ABI list, the hook config switch and the app's package block list;
 * permissionCheck builds on versionCheck, which uses getSupportedAbis.
 */
package com.didi.tools.jvmti.hundredseventysevennxgwsi

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.didi.tools.jvmti.core.config.HookConfig
import com.didichuxing.security.safecollector.SystemInfo

fun getSupportedAbis(): Array<String> {
    val abis =
        if (Build.VERSION.SDK_INT >= 21 && Build.SUPPORTED_ABIS.isNotEmpty()) {
            Build.SUPPORTED_ABIS
        } else if (!TextUtils.isEmpty(Build.CPU_ABI2)) {
            arrayOf(Build.CPU_ABI, Build.CPU_ABI2)
        } else {
            arrayOf(Build.CPU_ABI)
        }
    return abis
}

fun versionCheck(
    minSdk: Int,
    maxSdk: Int,
    requireAbi: String
): Boolean {
    // Both bounds are inclusive: minSdk 26 and maxSdk 30 accept SDK 26 through 30.
    if (minSdk <= Build.VERSION.SDK_INT && maxSdk >= Build.VERSION.SDK_INT)
        return getSupportedAbis().contains(requireAbi)
    return false
}

fun permissionCheck(
    minSdk: Int,
    maxSdk: Int,
    requireAbi: String,
    context: Context
): Boolean {
    // The config and block list are read only when the SDK and ABI check has passed.
    if (versionCheck(minSdk, maxSdk, requireAbi)
        && HookConfig.isEnabled() && !HookConfig.getBlockList()
            .contains(SystemInfo.getPackageName(context))
    ) {
        return true
    }
    return false
}
