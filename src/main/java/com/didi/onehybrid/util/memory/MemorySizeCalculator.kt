/*
 * Computes a memory cache size in bytes once, when the object is built, and logs it. The size is
 * one tenth of the app's per-process memory class. It falls back to 1 on special devices, on
 * low-RAM devices, or when the context is null.
 */
package com.didi.onehybrid.util.memory

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.didi.onehybrid.util.DeviceUtils
import com.didi.onehybrid.util.log.FusionLog
import com.peltelin.driver.util.SystemServices

/**
 * @Description: memory cache calculator
 */
class MemorySizeCalculator(private val context : Context?) {

    private val TAG: String = "MemorySizeCalculator"

    val memoryCacheSize : Int

    init {
        memoryCacheSize = if (DeviceUtils.isSpecialDevice()) {
            1
        } else {
            getMaxSize(context,0.1f,0f)
        }

        FusionLog.log(TAG,"memoryCacheSize ： " + memoryCacheSize)
    }


    private fun getMaxSize(context: Context?, maxSizeMultiplier: Float, lowMemoryMaxSizeMultiplier: Float): Int {
        if (context == null) {
            return 1
        }
        val activityManager = SystemServices.getSystemService(context, Context.ACTIVITY_SERVICE) as ActivityManager
        // memoryClass is given in megabytes. For example, 256 becomes 268435456 bytes, and the 0.1
        // multiplier then rounds to 26843546.
        val memoryClassBytes = activityManager.memoryClass * 1024 * 1024
        return if(isLowMemoryDevice(activityManager)) 1 else Math.round(memoryClassBytes * maxSizeMultiplier)
    }

    fun isLowMemoryDevice(activityManager: ActivityManager): Boolean {
        // The low-RAM flag is only read on API 19 and above, so older devices always count as low
        // memory.
        return if (Build.VERSION.SDK_INT >= 19) activityManager.isLowRamDevice else true
    }
}
