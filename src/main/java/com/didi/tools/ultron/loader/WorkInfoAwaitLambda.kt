package com.didi.tools.ultron.loader

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Suspends until the unique work reports success or failure.
private class WorkInfoAwaitLambda(private val uniqueWorkName: String) :
    suspend (CoroutineScope) -> Result<Boolean> {
    override suspend fun invoke(scope: CoroutineScope): Result<Boolean> {
        return suspendCancellableCoroutine<Result<Boolean>> { cont ->
            val workInfoList = SoInstaller.workManager
                .getWorkInfosForUniqueWorkLiveData(uniqueWorkName)
            workInfoList.observeForever(object : Observer<MutableList<WorkInfo>> {
                override fun onChanged(workInfos: MutableList<WorkInfo>) {
                    // Only the first WorkInfo for the unique name is checked; an empty list fails
                    // at once.
                    val workInfo = workInfos.firstOrNull()
                    if (workInfo != null) {
                        if (workInfo.state == WorkInfo.State.SUCCEEDED)
                            cont.resume(Result.success(true))
                        // A failed work resumes with an exception carrying the worker's "err"
                        // output value.
                        if (workInfo.state == WorkInfo.State.FAILED)
                            cont.resumeWithException(RuntimeException("Download err ${workInfo.outputData.getString("err")}"))
                        // Cancelled also counts as finished, so the observer is dropped without
                        // resuming the coroutine.
                        if (workInfo.state.isFinished)
                            workInfoList.removeObserver(this)
                    } else {
                        // Removes the observer before resuming so no later update can resume the
                        // continuation again.
                        workInfoList.removeObserver(this)
                        cont.resumeWithException(RuntimeException("Download err: can't find workInfo"))
                    }

                }
            })
        }
    }
}
