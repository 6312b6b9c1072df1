/*
 * Holds either a Kotlin lambda or a Runnable; realRun invokes whichever one the constructor stored
 * and returns nothing.
 */
package com.didi.sdk.the_one_executors.job

import com.didi.sdk.the_one_executors.util.LogUtil

class Job {

    private var job: (() -> Unit)? = null
    private var task: Runnable? = null

    constructor(job: () -> Unit) {
        this.job = job
    }

    constructor(task: Runnable) {
        this.task = task
    }

    // Exactly one of job or task is expected to be set.
    internal fun realRun() {
        if (task == null && job != null) {
            job?.invoke()
        } else if (task != null && job == null) {
            task?.run()
        } else {
            // Reached when neither or both are set: the error is logged and nothing runs.
            LogUtil.error("you must set job or task.")
        }
    }
}
