/*
 * Wraps either a Kotlin lambda or a Callable producing T; realCall runs whichever one the
 * constructor stored and returns its result, or null.
 */
package com.didi.sdk.the_one_executors.job

import com.didi.sdk.the_one_executors.util.LogUtil
import java.util.concurrent.Callable

class Call<T> {

    private var job: (() -> T)? = null
    private var task: Callable<T>? = null

    constructor(job: () -> T) {
        this.job = job
    }

    constructor(task: Callable<T>) {
        this.task = task
    }

    // Exactly one of job or task is expected to be set.
    internal fun realCall(): T? {
        // Both fields are tested, so the lambda runs only when no Callable is stored.
        return if (task == null && job != null) {
            job?.invoke()
        } else if (task != null && job == null) {
            task?.call()
        } else {
            LogUtil.error("you must set job or task on Call.")
            null
        }
    }
}
