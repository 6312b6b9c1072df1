/*
 * Takes over file downloads when the network reports itself connected but not validated, and
 * retries failed downloads once a connected state passes a reachability check. init stores the
 * check URL and registers this object as a network-state listener; it must run before any state
 * change arrives, because the check reads the lateinit URL. Callers queue tasks with
 * downloadIfNeed into a channel that one long-running consumer drains on the IO dispatcher.
 * Downloads that fail from either path go into failedTasks, which retryFailedTasks drains on a
 * later connected state.
 */
package com.didi.tools.ultron.loader.download

import android.content.Context
import android.os.Build
import androidx.work.WorkManager
import com.logging.core.api.LogProvider
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel

/**
 * 网络已连接但未通过验证时，接管 WorkManager 的下载逻辑，并在网络恢复后重试失败的任务
 */
object WorkManagerWorkaround : NetworkStateTracker.StateListener<NetworkStateTracker.NetworkState> {
    private lateinit var workManager: WorkManager
    private lateinit var networkCheckUrl: String
    /**
     * Becomes true the first time an unvalidated network passes the recheck, and nothing sets it
     * back to false.
     */
    private var useWorkaround = false

    /**
     * Capacity Int.MAX_VALUE makes the buffer unlimited, so send never suspends, and tasks queued
     * before the consumer starts stay buffered until it does.
     */
    private val pendingTaskQueue = Channel<FileDownloader.TaskInfo>(Int.MAX_VALUE)
    private val failedTasks = Collections.synchronizedList(ArrayList<FileDownloader.TaskInfo>())

    private val TAG = LogProvider.tagOf("WorkManagerWorkaround")

    internal fun init(context: Context, workManager: WorkManager, networkCheckUrl: String) {
        this.workManager = workManager
        this.networkCheckUrl = networkCheckUrl
        // A registration failure is swallowed, so init returns normally but no state changes
        // arrive and nothing is downloaded or retried.
        try {
            NetworkStateTracker(context).addListener(this)
        } catch (_: Exception) {
        }
    }

    override fun onStateChanged(state: NetworkStateTracker.NetworkState?) {
        state ?: return

        GlobalScope.launch {
            // Validation is only checked on API 23 and above; older versions skip straight to the
            // retry path below.
            if (state.isConnected() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!state.isValidated()) { // 当前网络不可用
                    // The state's validation flag is not trusted alone: the workaround starts only
                    // if a real HEAD request connects.
                    val recheckNetworkValidated: Boolean = recheckNetworkValidated()
                    if (recheckNetworkValidated && !useWorkaround) {
                        useWorkaround = true
                        startWorkaroundDownload() // 开启 workaround 路径的下载
                    }
                }
            }

            if (!state.isConnected()) return@launch // 网络未连接，什么都不要做
            if (failedTasks.isEmpty()) return@launch // 没有任务，什么都不要做
            // This is a second, separate check, so an unvalidated state can cause two HEAD
            // requests.
            if (recheckNetworkValidated()) {
                retryFailedTasks() // 有网络
            }
        }
    }

    private fun retryFailedTasks() = GlobalScope.launch {
        LogProvider.getLogger().info(TAG, "Retry failed tasks")
        // Copying before clearing means tasks that fail again are appended to the emptied list and
        // wait for the next state change instead of looping here.
        val copy = failedTasks.toMutableList()
        failedTasks.clear()
        copy.forEach { task ->
            withContext(Dispatchers.IO) {
                val result = FileDownloader.download(task).onFailure {
                    failedTasks.add(task)
                }
                result
            }
        }
    }

    private fun startWorkaroundDownload() = GlobalScope.launch {
        LogProvider.getLogger().info(TAG, "Start workaround download")
        // Runs until the coroutine is cancelled, suspending on receive while the queue is empty.
        while (true) {
            val task = pendingTaskQueue.receive() // 当前协程会 suspend，等待新的任务发送到 channel 中来
            withContext(Dispatchers.IO) {
                val result = FileDownloader.download(task).onFailure {
                    failedTasks.add(task)
                }
                result
            }
        }
    }

    fun downloadIfNeed(tasks: List<FileDownloader.TaskInfo>) = GlobalScope.launch {
        for (task in tasks) {
            pendingTaskQueue.send(task)
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private suspend fun recheckNetworkValidated(): Boolean = withContext(Dispatchers.IO) {
        try {
            val conn = URL(networkCheckUrl).openConnection() as HttpURLConnection
            conn.connectTimeout = 15000
            conn.readTimeout = 15000
            conn.requestMethod = "HEAD"
            // Any completed connection counts as validated because the response code is never
            // read; a 15-second timeout or any exception returns false.
            conn.connect()

            LogProvider.getLogger().info(TAG, "Recheck network state validated=true")
            return@withContext true
        } catch (e: Exception) {
            LogProvider.getLogger().info(TAG, "Recheck network state validated=false")
            return@withContext false
        }
    }
}
