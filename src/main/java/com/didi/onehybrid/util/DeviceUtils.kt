package com.didi.onehybrid.util

import android.app.ActivityManager
import android.content.Context
import com.didi.onehybrid.FusionEngine

object DeviceUtils {
    private const val MIN_MEMORY_CLASS_MB = 64

    /**
     * A device too small for a memory cache: a low-RAM device or one that gives an app under 64 MB.
     */
    fun isSpecialDevice(): Boolean {
        // Without the application it cannot tell, so the device counts as normal.
        val app = FusionEngine.getApplication() ?: return false
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        // memoryClass is in MB: 48 counts as special, 64 does not.
        return am.isLowRamDevice || am.memoryClass < MIN_MEMORY_CLASS_MB
    }
}
