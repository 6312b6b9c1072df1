/*
 * Lazily builds two shared dispatchers, named Log and Ordinary, through the manager's registry,
 * and sends any uncaught throwable on them to LogHelper.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

val logWorkThreadDispatcher by lazy {

    var workThreadDispatcher: IThreadDispatcher

    // Holding the write lock makes the lookup and the create one step, so no other caller can
    // register a Log dispatcher in between.
    DLocationThreadDispatcherManager.lock.writeLock().lock()
    try {
        workThreadDispatcher =
                DLocationThreadDispatcherManager.getDispatcher("Log") as? DLocationThreadDispatcher?:
                        DLocationThreadDispatcherManager.createDispatcher("Log") as DLocationThreadDispatcher
    } finally {
        DLocationThreadDispatcherManager.lock.writeLock().unlock()
    }

    // Set whether the dispatcher was found or newly created.
    workThreadDispatcher.setUncaughtExceptionHandler { _: Thread, e: Throwable ->
        LogHelper.log(e)
    }

    workThreadDispatcher
}

val ordinaryWorkThreadDispatcher by lazy {

    var workThreadDispatcher: IThreadDispatcher

    DLocationThreadDispatcherManager.lock.writeLock().lock()
    try {
        // A registered Ordinary dispatcher of another type is replaced by a new one.
        workThreadDispatcher =
                DLocationThreadDispatcherManager.getDispatcher("Ordinary") as? DLocationThreadDispatcher?:
                        DLocationThreadDispatcherManager.createDispatcher("Ordinary") as DLocationThreadDispatcher

    } finally {
        DLocationThreadDispatcherManager.lock.writeLock().unlock()
    }

    workThreadDispatcher.setUncaughtExceptionHandler { _: Thread, e: Throwable ->
        LogHelper.log(e)
    }

    workThreadDispatcher
}
