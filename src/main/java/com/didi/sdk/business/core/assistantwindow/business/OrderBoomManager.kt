/*
 * Turns the configured boom time ranges into a -1/0/1 state for the listener, and rechecks it
 * exactly when that state can next change. refreshConfig posts to ThreadUtils, stores a changed
 * config and runs checkBoomStatus. checkBoomStatus cancels the pending recheck, reads server time
 * in seconds, picks a range and schedules checkBoomStatusTask for the next boundary.
 */
package com.didi.sdk.business.core.assistantwindow.business

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ServerTimeManager
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.util.AssistantWindowLog
import com.didi.sdk.tools.utils.ThreadUtils

class OrderBoomManager(private val listener: OnOrderBoomStatusChangeListener) {

    private var config: OrderBoomConf? = null

    interface OnOrderBoomStatusChangeListener {
        fun onChanged(state: Int) // 全局爆单状态：-1：未开启； 0：即将开启； 1：进行中
    }

    fun refreshConfig(conf: OrderBoomConf?) {
        ThreadUtils.post {
            // An equal config is ignored, so repeated refreshes neither notify again nor reset the
            // timer; a null after a real config still reports -1.
            if (config != conf) {
                config = conf
                checkBoomStatus()
            }
        }
    }

    private fun checkBoomStatus() {
        removeCheckBoomStatusTask()

        val serverTime = ServerTimeManager.getInstance().getTimeInfo().getCurrentTimeInSeconds()
        val range = getLatestBoomRange(serverTime)
        val diff: Long = config?.timeDiff ?: 0L
        ApiLogger.getInstance().debug(AssistantWindowLog.TAG, "range: $range, serverTime: $serverTime, diff: $diff")
        if (range == null) {
            listener.onChanged(-1)
        } else {
            val start = range.start ?: 0L
            val end = range.end ?: 0L
            // Delays turn seconds into milliseconds. With start 1000 and diff 300, time 600 gives
            // -1 and rechecks at 700, and 800 gives 0 until 1000. With end 1500, time 1200 gives 1
            // until 1500, and later times schedule nothing.
            if (serverTime < start - diff) {
                listener.onChanged(-1)
                ThreadUtils.postDelayed(checkBoomStatusTask, ((start - diff) - serverTime) * 1000)
            } else if (serverTime < start) {
                listener.onChanged(0)
                ThreadUtils.postDelayed(checkBoomStatusTask, (start - serverTime) * 1000)
            } else if (serverTime < end) {
                listener.onChanged(1)
                ThreadUtils.postDelayed(checkBoomStatusTask, (end - serverTime) * 1000)
            } else {
                listener.onChanged(-1)
            }
        }
    }

    private val checkBoomStatusTask = Runnable {
        checkBoomStatus()
    }

    private fun removeCheckBoomStatusTask() {
        ThreadUtils.removeCallbacks(checkBoomStatusTask)
    }

    private fun getLatestBoomRange(currentTime: Long): OrderBoomConf.BoomRange? {
        val ranges = config?.ranges
        if (ranges.isNullOrEmpty()) return null

        for (i in ranges.indices) {
            val range = ranges[i]
            // A range applies from the previous range's end. With ranges 100-200 and 300-400, time
            // 250 selects the second range; the first range applies from 0.
            val preRange = config?.ranges?.getOrNull(i - 1)
            val preEnd = preRange?.end ?: 0L
            val end = range.end ?: 0L
            if (preEnd <= currentTime && currentTime < end) {
                return range
            }
        }
        return null
    }

}
