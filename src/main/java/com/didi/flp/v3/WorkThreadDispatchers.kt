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
        setUncaughtExceptionHandler { _, e ->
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
        setUncaughtExceptionHandler { _, e ->
            LogHelper.log(e)
            FlpV2Log.record("eskf_work_thread", Log.getStackTraceString(e))
        }
    }
}

// A second ESKF thread: sensor, GNSS, route and order input reach the engine here, beside the
// engine's own start and stop on the first.
val eskfWorkThreadDispatcher2: IThreadDispatcher by lazy {
    DLocationThreadDispatcherManager.getOrCreateDispatcher<DLocationThreadDispatcher>("VDR2").apply {
        setUncaughtExceptionHandler { _, e ->
            LogHelper.log(e)
            FlpV2Log.record("eskf_work_thread2", Log.getStackTraceString(e))
        }
    }
}

/**
 * The dispatchers under the names that the plugin, the data center and the checker use.
 */
object WorkThreadDispatchers {
    fun getEskfWorkThreadDispatcher(): IThreadDispatcher = eskfWorkThreadDispatcher

    @JvmName("eskfDispatcher2")
    fun getEskfWorkThreadDispatcher2(): IThreadDispatcher = eskfWorkThreadDispatcher2

    val eskfWorkThreadDispatcher2: IThreadDispatcher
        get() = com.didi.flp.v3.eskfWorkThreadDispatcher2
}

typealias WorkThreadDispatcher = WorkThreadDispatchers

typealias FlpThreadDispatchers = WorkThreadDispatchers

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
        setUncaughtExceptionHandler { _, e ->
            LogHelper.log(e)
            FlpV2Log.record("DownEph", Log.getStackTraceString(e))
        }
    }
}
