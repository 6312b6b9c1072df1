/*
 * Polls for batch bundle configs on a Timer and downloads whatever each response lists. A tick
 * runs only if the batch switch is on. It stamps lastBatchFetchTime, then on an IO coroutine
 * requests the pending list in groups of five, passing each successful group's details to
 * downloadBundle. downloadBundle starts every recommend and local bundle download, waits for all
 * of them, then reports once. backToForeground reads the stamp to pick an immediate or delayed
 * start, and stopPolling cancels the stored timer.
 */
package com.draberio.bundle.manager.core

import android.os.SystemClock
import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.utils.exceptionHandler
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.utils.BundleLogger
import com.draberio.bundle.manager.utils.getForeBackInterval
import com.draberio.bundle.manager.utils.getPollingInterval
import com.draberio.bundle.manager.utils.isBatchSwitchOn
import com.draberio.bundle.manager.utils.transToDownloadModel
import com.draberio.bundle.manager.model.BatchBundleDetail
import com.draberio.bundle.manager.model.BundleInfo
import com.draberio.bundle.manager.repo.BundleRepo
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

object BatchProcessor {

    /**
     * The first foreground entry only clears this flag; every later entry starts polling.
     */
    private var isFirstToForeground = true
    /**
     * Zero until the first fetch, so the first comparison against it normally passes.
     */
    private var lastBatchFetchTime = 0L
    private var timer: Timer? = null

    /**
     * 从后台切回前台时的处理
     */
    fun backToForeground() {
        if (isFirstToForeground) {
            isFirstToForeground = false
            BundleLogger.info("首次启动应用前台，不处理")
            return
        }
        val pollingMinInterval = getForeBackInterval()
        // Example: interval 60000, last fetch at 100000, now 130000; 30000 is not above 60000, so
        // the first tick waits a polling period instead.
        if (SystemClock.uptimeMillis() - lastBatchFetchTime > pollingMinInterval) {
            BundleLogger.info("后台切前台，批量请求开始执行")
            polling()
        } else {
            BundleLogger.info("后台切前台，批量请求距上次请求时间小于间隔时间")
            val delay = getPollingInterval()
            BundleLogger.info("后台切前台，批量请求 $delay ms 后开始轮询")
            polling(delay)
        }
    }

    /**
     * delay is only for the first tick; later ticks follow every getPollingInterval ms. The switch
     * is checked per tick, so turning it off skips fetches while the timer keeps running.
     */
    fun polling(delay: Long = 0) {
        startPollingBatchFetch(delay) {
            // 先检查是否可以进行读取批量接口详情
            if (isBatchSwitchOn()) {
                BundleLogger.info("BundleManager的批量接口开始请求。。")
                fetchBatchBundles()
            } else {
                BundleLogger.info("BundleManager的批量轮询关闭。。")
            }
        }

    }

    /**
     * Does nothing when no timer is stored.
     */
    fun stopPolling() {
        if (timer != null) {
            BundleLogger.debug("batch bundle stop polling..")
            timer?.cancel()
            timer = null
        }
    }

    private fun startPollingBatchFetch(delay: Long, action: () -> Unit) {
        val period = getPollingInterval()
        // The action runs on the Timer's own thread; the reference is kept so stopPolling can
        // cancel it.
        timer = Timer().apply {
            scheduleAtFixedRate(
                object : TimerTask() {
                    override fun run() {
                        BundleLogger.debug("batch bundle start polling..")
                        action()
                    }
                }, delay, period
            )
        }

    }


    private fun fetchBatchBundles() {
        // Stamped before the request, so a failed attempt still counts for the foreground interval
        // check.
        lastBatchFetchTime = SystemClock.uptimeMillis()
        GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
            // 每 5 个一组分批请求
            BatchReporter.getBatchRequestList().chunked(5).forEach {
                val bundleBatchInfo = BundleRepo().requestBatchBundle(it)
                BundleLogger.info("batch 接口response = $bundleBatchInfo")
                // A null response or any code other than 0 counts as failure.
                val isSuccess = bundleBatchInfo?.code == 0
                if (isSuccess) {
                    bundleBatchInfo?.data?.list?.let { successConfigList ->
                        downloadBundle(successConfigList)
                    }
                } else {
                    // Ends the whole coroutine, so later groups are not requested.
                    return@launch
                }
            }
        }
    }

    /**
     * Called once per successful group, so the next group is requested only after this group's
     * downloads finish and its report runs.
     */
    suspend fun downloadBundle(bundleList: List<BatchBundleDetail>) {
        val taskList = mutableListOf<Deferred<BundleDownloadResult>>()
        bundleList.forEach {
            val recommend = it.recommend
            if (recommend != null) {
                taskList.add(recommend.download())
            } else {
                BundleLogger.info("downloadBundle, recommend 是空")
            }
            val localBundleList = it.localBundleList
            if (!localBundleList.isNullOrEmpty()) {
                localBundleList.forEach { bundleInfo ->
                    taskList.add(bundleInfo.download())
                }
            } else {
                BundleLogger.info("downloadBundle, localBundleList 是空")
            }

        }
        // If any download throws, awaitAll rethrows and the report below is skipped.
        taskList.awaitAll()

        // 批量下载全部完成后生成 报告一次
        BatchReporter.report()
    }

    /**
     * Builds the download model from this bundle and returns the pending result without waiting.
     */
    private fun BundleInfo.download(): Deferred<BundleDownloadResult> {
        return BundleDownloadManager.download(DRNBundleManager.context, transToDownloadModel())
    }

}
