/*
 * runDsl posts a block to the dispatcher as a Runnable; dsl runs it at once on the caller's thread
 * and returns the dispatcher.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.Looper

/**
 * 获取主线程
 */
val mainThread by lazy {
    Handler(Looper.getMainLooper())
}

/**
 * crossinline is required because block is invoked inside another lambda, where non-local returns
 * are not allowed.
 */
inline fun IThreadDispatcher.runDsl(crossinline block: IThreadDispatcher.() -> Unit) {
    this.post(Runnable {
        block()
    })
}

inline fun IThreadDispatcher.dsl(block: IThreadDispatcher.() -> Unit): IThreadDispatcher {
    block()
    return this
}
