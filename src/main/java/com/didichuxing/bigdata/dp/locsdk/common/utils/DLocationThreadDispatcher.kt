package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.lang.ref.WeakReference

/**
 * An IThreadDispatcher on its own HandlerThread of the given name.
 */
class DLocationThreadDispatcher(name: String) : IThreadDispatcher {

    private val thread = HandlerThread(name).apply { start() }

    private val handler = Handler(thread.looper)

    @Volatile
    private var exceptionHandler: Thread.UncaughtExceptionHandler? = null

    override val looper: Looper
        get() = thread.looper

    private fun guarded(task: Runnable) = Runnable {
        try {
            task.run()
        } catch (e: Throwable) {
            exceptionHandler?.uncaughtException(thread, e) ?: throw e
        }
    }

    private val wrapped = java.util.WeakHashMap<Runnable, WeakReference<Runnable>>()

    private fun wrap(task: Runnable): Runnable = synchronized(wrapped) {
        wrapped[task]?.get() ?: guarded(task).also { wrapped[task] = WeakReference(it) }
    }

    override fun post(task: Runnable) {
        handler.post(wrap(task))
    }

    override fun postDelayed(task: Runnable, delayMillis: Long) {
        handler.postDelayed(wrap(task), delayMillis)
    }

    override fun removeCallbacks(task: Runnable) {
        synchronized(wrapped) { wrapped[task]?.get() }?.let { handler.removeCallbacks(it) }
    }

    override fun setUncaughtExceptionHandler(handler: Thread.UncaughtExceptionHandler) {
        exceptionHandler = handler
    }

    override fun stop() {
        thread.quitSafely()
    }
}
