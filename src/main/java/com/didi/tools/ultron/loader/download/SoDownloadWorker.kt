package com.didi.tools.ultron.loader.download

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.File

/**
 * The WorkManager job that downloads a library zip; it succeeds at once when the file is there
 * already (the workaround may have fetched it), and fails with "err" set.
 */
class SoDownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    companion object {
        const val KEY_URL = "url"
        const val KEY_PATH = "path"
    }

    override fun doWork(): Result {
        // Without a path the worker fails with no "err" set.
        val file = File(inputData.getString(KEY_PATH) ?: return Result.failure())
        // Succeeds without a download; the file's contents are not checked.
        if (file.exists()) {
            return Result.success()
        }
        // A missing url becomes "", which URL rejects, so the task fails with that message in
        // "err".
        return FileDownloader.download(FileDownloader.TaskInfo(inputData.getString(KEY_URL) ?: "", file)).fold(
            { Result.success() },
            { Result.failure(Data.Builder().putString("err", it.message).build()) }
        )
    }
}
