/*
 * Waits for the SoLoader init job, marks init as done, then removes kind 0 records and retries
 * kind 1 records; it throws IllegalArgumentException if SoLoader is not initialized.
 */
package com.didi.tools.ultron.loader

import com.log.core.api.LogManager

internal suspend fun SoLoaderInstallCoroutine() {
    LogManager.getInstance().log(SoLoader.TAG, "install")
    if (!SoLoader.isInitialized())
        throw IllegalArgumentException("SoLoader is not initialized properly")
    val initJob = SoLoader.getJob()
    // Suspends only while the init job is still active, so a job that has already finished is not
    // joined.
    if (initJob.isActive) {
        initJob.join()
    }
    SoLoaderInit.done()
    LogManager.getInstance().log(
        SoLoader.TAG, "init job done records=${SoLoader.getRecords()}"
    )
    if (SoLoader.getRecords().isNotEmpty()) {
        // kind 0 records are removed, kind 1 records are retried
        val toRemove = SoLoader.getRecords().filter { it.kind == 0 }
        if (toRemove.isNotEmpty()) {
            SoLoaderInit.remove(toRemove)
        }
        val toRetry = SoLoader.getRecords().filter { it.kind == 1 }
        if (toRetry.isNotEmpty()) {
            SoLoaderInit.retry(toRetry)
        }
    }
}
