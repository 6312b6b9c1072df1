/*
 * Tracks HTTP round-trip samples and classifies the network as unknown, weak or normal from a
 * time-decayed weighted average of recent samples. Callers report samples through onRTT. All list
 * and counter changes run on one single-thread executor, so the plain fields are only touched
 * there, while type is volatile for readers on other threads. Calls made before init use a default
 * ObserverParams, and reset is queued behind any samples submitted before it.
 */
package com.didiglobal.teemo

import com.didiglobal.teemo.util.JsonUtil
import com.didiglobal.teemo.util.scale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.pow

internal object Observer {

    @Volatile
    var type = Type.UNKNOWN
        private set

    /**
     * Uptime of the last refresh; 0 lets the time threshold pass on the first check after reset.
     */
    private var lastTime = 0L
    private var newRTTCount = 0
    /**
     * Last computed average; a value of 0 or less means none yet and makes diffRate 0.
     */
    private var WMHttpRTT = -1
    private var rttRecordList = arrayListOf<CallRecord>()
    private val lastTaskId = AtomicInteger(0)

    private val executor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    private var params = ObserverParams()

    fun init(params: ObserverParams) {
        this.params = params
    }

    /**
     * A failing task is logged here rather than left unseen in the discarded Future.
     */
    private fun runOnSingleThread(run: () -> Unit) {
        executor.submit(Runnable {
            runCatching(run).onFailure {
                logE("Observer, single thread error", it)
            }
        })
    }

    fun reset() {
        runOnSingleThread {
            logI("Observer, reset")
            type = Type.UNKNOWN
            WMHttpRTT = -1
            lastTime = 0
            newRTTCount = 0
            rttRecordList.clear()
        }
    }

    fun onRTT(record: CallRecord) {
        if (record.httpRTT > params.updateInterval) {
            logE("Observer, onHttpRTT, 脏数据过率, httpRTT=${record.httpRTT}")
            return
        }
        // Every accepted sample is stored, but only the task whose id is still the latest may
        // refresh, so a burst of samples leads to one refresh when its last task runs.
        val currentTaskId = lastTaskId.incrementAndGet()

        runOnSingleThread {
            record.recordTime = uptimeMillis()
            rttRecordList.add(record)
            newRTTCount++

            if (currentTaskId == lastTaskId.get()) {
                val diff = if (WMHttpRTT <= 0) {
                    0f
                } else {
                    // With WMHttpRTT 200 and a sample of 150 the rate is 0.25.
                    abs((record.httpRTT - WMHttpRTT).toFloat() / WMHttpRTT)
                }
                tryRefresh(record, diff)
            }
        }
    }

    private fun tryRefresh(record: CallRecord, diffRate: Float) {
        // The first matching condition names the reason, and an empty reason skips the refresh.
        // UNKNOWN is checked first so every sample refreshes until a type is set.
        val reason = kotlin.run {
            when {
                type == Type.UNKNOWN -> "当前Type为UNKNOWN"
                uptimeMillis() - lastTime > params.updateInterval -> "时间阈值"
                newRTTCount > params.updateRttCount -> "个数阈值"
                // updateRttDiff is a percentage. With 30, a WMHttpRTT of 200 and a new sample of
                // 280, the rate is 0.4 > 0.3, so it refreshes.
                diffRate > params.updateRttDiff.toFloat() / 100 -> "数值差异阈值"
                else -> ""
            }
        }
        if (reason.isNotEmpty()) {
            newRTTCount = 0
            lastTime = uptimeMillis()
            val values = arrayListOf<Int>()
            val weights = arrayListOf<Double>()
            // Records are in arrival order, so this keeps at most rttHalfLife of the newest ones.
            while (rttRecordList.size > params.rttHalfLife) {
                rttRecordList.removeAt(0)
            }
            val now = uptimeMillis()
            for (i in rttRecordList.size - 1 downTo 0) {
                val item = rttRecordList[i]
                // Samples of 0 or less stay in the list but get no weight.
                if (item.httpRTT > 0) {
                    // A record's weight halves for every params.rttMaxCache ms of age
                    val weight = 0.5.pow((now - item.recordTime).toDouble() / params.rttMaxCache)
                    values.add(item.httpRTT)
                    weights.add(weight.scale(3))
                }
            }
            val rtt = weightedMedian(values, weights)
            WMHttpRTT = rtt
            // An rtt equal to the threshold keeps the previous type: with a threshold of 300, 350
            // gives WEAK, 250 gives NORMAL and 300 leaves the type unchanged.
            type = when {
                rtt <= 0 -> Type.UNKNOWN
                rtt > params.httpRttThreshold -> Type.WEAK
                WMHttpRTT < params.httpRttThreshold -> Type.NORMAL
                else -> type
            }
            logI("Observer, tryRefresh, WMHttpRTT=$WMHttpRTT, type=${type.name}, reason=$reason, rttRecordList.size=${rttRecordList.size}, values=${JsonUtil.gson.toJson(values)}, weights=${JsonUtil.gson.toJson(weights)}")
        }
    }

    // Weighted mean of the values; -1 if it cannot be computed
    private fun weightedMedian(values: List<Int>, weights: List<Double>): Int {
        if (values.isEmpty()) {
            return -1
        }
        if (values.size != weights.size) {
            logE("Observer, weightedMedian error, values.size != weights.size")
            return -1
        }
        val newIterator = values.iterator()
        val weightsIterator = weights.iterator()

        // With values 100 and 200 and weights 1 and 0.5, the sum is 200, the weight sum is 1.5 and
        // the result is 133.
        val list = arrayListOf<Double>()
        while (newIterator.hasNext() && weightsIterator.hasNext()) {
            val value = newIterator.next()
            val weight = weightsIterator.next()
            list.add(value * weight)
        }
        val weightedSum = list.sum()
        val weightSum = weights.sum()

        // toInt truncates toward zero, and a zero or negative sum yields -1.
        return if (weightedSum > 0 && weightSum > 0) (weightedSum / weightSum).toInt() else -1
    }

}
