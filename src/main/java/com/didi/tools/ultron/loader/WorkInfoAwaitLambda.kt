/*
 * Turns WorkManager's LiveData of work infos for one unique work name into a single suspending
 * result. The observer resumes the coroutine with true on success, or with an exception on any
 * other finished state or an empty list. It then removes itself.
 */
package com.didi.tools.ultron.loader

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Suspends until the unique work reports success or failure.
internal class WorkInfoAwaitLambda(private val uniqueWorkName: String) :
    suspend (CoroutineScope) -> Result<Boolean> {
    override suspend fun invoke(scope: CoroutineScope): Result<Boolean> {
        return suspendCancellableCoroutine<Result<Boolean>> { cont ->
            val workInfoList = SoInstaller.workManager
                .getWorkInfosForUniqueWorkLiveData(uniqueWorkName)
            // observeForever has no lifecycle owner, so the observer must unregister itself, and
            // LiveData requires this call on the main thread.
            workInfoList.observeForever(object : Observer<MutableList<WorkInfo>> {
                override fun onChanged(workInfos: MutableList<WorkInfo>) {
                    val workInfo = workInfos.firstOrNull()
                    if (workInfo != null) {
                        if (workInfo.state == WorkInfo.State.SUCCEEDED)
                            cont.resume(Result.success(true))
                        // Any other finished state, failed or cancelled, resumes with an exception
                        // carrying the worker's "err" output value.
                        else if (workInfo.state.isFinished)
                            cont.resumeWithException(RuntimeException("Download err ${workInfo.state} ${workInfo.outputData.getString("err")}"))
                        // Enqueued, running or blocked states resume nothing and keep observing.
                        if (workInfo.state.isFinished)
                            workInfoList.removeObserver(this)
                    } else {
                        // An empty list means no work exists under that name, so waiting would
                        // never end.
                        workInfoList.removeObserver(this)
                        cont.resumeWithException(RuntimeException("Download err: can't find workInfo"))
                    }

                }
            })
        }
    }
}
