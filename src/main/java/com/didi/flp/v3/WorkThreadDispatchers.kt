package com.didi.flp.v3

import android.util.Log
import com.didi.flp.v2.FlpV2Log
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcherManager
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher

// Each dispatcher reuses the named one if it already exists, otherwise it is created;
// both steps run under the manager's write lock.
val flpWorkThreadDispatcher: IThreadDispatcher by lazy {
    val manager = DLocationThreadDispatcherManager
    manager.lock.writeLock().lock()
    // The lookup and the create must share one write-lock hold, or two threads could both miss
    // "FLP_V3" and each create a dispatcher under the same name.
    val dispatcher = try {
        manager.getDispatcher("FLP_V3") as? DLocationThreadDispatcher
            ?: manager.createDispatcher("FLP_V3") as DLocationThreadDispatcher
    } finally {
        // Unlocking in finally keeps the manager usable when the cast throws because "FLP_V3" maps
        // to another IThreadDispatcher type.
        manager.lock.writeLock().unlock()
    }
    dispatcher.apply {
        // Set on every first access, so this handler replaces any handler already on a reused
        // dispatcher; uncaught task errors go to both logs.
        this.exceptionHandler = { _, e ->
            LogHelper.log(e)
            FlpV2Log.record("flp_v3_work_thread", Log.getStackTraceString(e))
        }
    }
}

val eskfWorkThreadDispatcher: IThreadDispatcher by lazy {
    val manager = DLocationThreadDispatcherManager
    manager.lock.writeLock().lock()
    // The dispatcher is named "VDR" while its handler logs under "eskf_work_thread".
    val dispatcher = try {
        manager.getDispatcher("VDR") as? DLocationThreadDispatcher
            ?: manager.createDispatcher("VDR") as DLocationThreadDispatcher
    } finally {
        manager.lock.writeLock().unlock()
    }
    dispatcher.apply {
        this.exceptionHandler = { _, e ->
            LogHelper.log(e)
            FlpV2Log.record("eskf_work_thread", Log.getStackTraceString(e))
        }
    }
}

val downWorkThreadDispatcher: IThreadDispatcher by lazy {
    val manager = DLocationThreadDispatcherManager
    manager.lock.writeLock().lock()
    val dispatcher = try {
        manager.getDispatcher("DownEph") as? DLocationThreadDispatcher
            ?: manager.createDispatcher("DownEph") as DLocationThreadDispatcher
    } finally {
        manager.lock.writeLock().unlock()
    }
    dispatcher.apply {
        this.exceptionHandler = { _, e ->
            LogHelper.log(e)
            FlpV2Log.record("DownEph", Log.getStackTraceString(e))
        }
    }
}
