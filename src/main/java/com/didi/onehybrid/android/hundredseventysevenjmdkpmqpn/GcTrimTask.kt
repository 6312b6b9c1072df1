/*
 * Runs after garbage collection once the pool has registered it with GcWatcher. It logs the pool
 * size and, when memory is low, shrinks the pool.
 */
package com.didi.onehybrid.android.hundredseventysevenjmdkpmqpn

import com.didi.onehybrid.util.MemoryUtil
import com.didi.onehybrid.util.log.FusionLog

object GcTrimTask : Runnable {

    override fun run() {
        FusionLog.log(
            FusionWebViewPool.TAG,
            "GC happened, webView pool size " + FusionWebViewPool.size()
        )
        // 内存不足时把池缩减到一半
        if (MemoryUtil.isLowMemory()) {
            // Integer division rounds down, so a size of 3 trims to 1 and a size of 1 trims to 0.
            FusionWebViewPool.trimToSize(FusionWebViewPool.size() / 2)
            FusionLog.log(
                FusionWebViewPool.TAG,
                "webView pool destroy ,size " + FusionWebViewPool.size()
            )
        }
    }

}
