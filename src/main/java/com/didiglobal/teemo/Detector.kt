/*
 * Detects network quality by watching in-flight calls and, when enough of them stall, probing the
 * configured host itself. onCallStart and onRTT add records to and remove them from a shared
 * queue. A once-per-second timer started by init drops expired records and counts stalled ones,
 * and calls reachThreshold once the count reaches pendingCountThreshold. The probe resolves
 * params.host and opens TCP connections to two addresses on port 443, adding each result to the
 * success and failure counters that type() reads. currentPingId is raised by reset and by each new
 * probe, so results from an older probe are ignored.
 */
package com.didiglobal.teemo

import com.didiglobal.teemo.Type.NORMAL
import com.didiglobal.teemo.Type.UNKNOWN
import com.didiglobal.teemo.Type.WEAK
import com.didiglobal.teemo.network.NetworkChecker
import com.peltelin.driver.util.ipAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object Detector {

    /** 上次主动探测的时间 */
    private var lastDetectTime = 0L

    /** 当前ping的id，如果上次ping可能因为某些原因卡住，那么这次ping过程的结果不应该影响本次ping */
    private var currentPingId = AtomicInteger()

    /** 用于存放待完成的请求 */
    private val recordList = ConcurrentLinkedQueue<CallRecord>()

    /** 初始化完成的标志 */
    private val inited = AtomicBoolean(false)

    /** 成功连接的Socket的个数 */
    private var succeedPing = AtomicInteger()

    /** 失败连接的Socket的个数 */
    private var failPing = AtomicInteger()

    /** 配置参数 */
    private var params: DetectParams = DetectParams()

    /**
     * 初始化
     *
     * @param params 配置参数
     * */
    fun init(params: DetectParams) {
        // compareAndSet lets only the first call take effect, so later calls with other params are
        // ignored.
        if (inited.compareAndSet(false, true)) {
            this.params = params
            // With an empty host the params are kept but no timer starts, so no probe ever runs.
            if (params.host.isEmpty()) {
                return
            }
            // 超时请求放入inactiveRecordList
            // 待完成请求超过pendingCountThreshold个，触发主动探测
            Timer().schedule(object : TimerTask() {
                // The timer runs this right away and then every 1000 ms on its own thread.
                override fun run() {
                    try {
                        var pendingCount = 0
                        // The loop works on a copy, so calls added or removed at the same time do
                        // not disturb it.
                        val pendingSizes = ArrayList(recordList)
                        val now = uptimeMillis()
                        val inactiveList = mutableListOf<CallRecord>()
                        for (pendingSize in pendingSizes) {
                            // For example, with pendingMillis 3000 and expireMillis 10000, a call
                            // started 5000 ms ago counts as pending, and one started 12000 ms ago
                            // is dropped.
                            if (now - pendingSize.startTime > params.expireMillis) {
                                inactiveList.add(pendingSize)
                            } else if (now - pendingSize.startTime >= params.pendingMillis) {
                                pendingCount += 1
                            }
                        }
                        recordList.removeAll(inactiveList.toList())
                        if (pendingCount >= params.pendingCountThreshold) {
                            reachThreshold()
                        }
                    }catch (e : Throwable){
                        logError("Detector, timer error", e)
                    }
                }
            }, 0, 1000)
        }
    }

    /** 清除内存缓存的数据 */
    fun reset() {
        try {
            logInfo("Detector, reset")
            // Raising the id makes connects still running discard their results when they finish.
            currentPingId.incrementAndGet()
            recordList.clear()
            lastDetectTime = 0L
            succeedPing.set(0)
            failPing.set(0)
        }catch (e : Throwable){
            logError("Detector, reset error", e)
        }
    }

    /** 获取结果 */
    fun type(): Type {
        try {
            val succeed = succeedPing.get()
            // A result exists only after both connects have reported. Two failures, or a DNS
            // failure, also fall through to UNKNOWN.
            if (succeed + failPing.get() == 2) {
                if (succeed == 2) {
                    return NORMAL
                } else if (succeed == 1) {
                    return WEAK
                }
            }
            return UNKNOWN
        }catch (e : Throwable){
            logError("Detector, type error", e)
            return UNKNOWN
        }
    }

    fun onCallStart(record: CallRecord) {
        logInfo("Detector, onCallStart, id=${record.id}")
        recordList.add(record)
    }

    /**
     * Removal goes by equality, so a call that has its RTT no longer counts toward the pending
     * total.
     */
    fun onRTT(record: CallRecord) {
        logInfo("Detector, onRTT, id=${record.id}")
        recordList.remove(record)
    }

    /**
     * 待完成请求超过pendingCountThreshold个，触发主动探测
     */
    private fun reachThreshold() {
        // Without a context no probe is made.
        ContextHolder.context?.let { context ->
            if (!NetworkChecker.isNetworkAvailable(context)) {
                logInfo("Detector, reachThreshold, return_无网")
                return
            }
            // The probe runs only while Observer.type is UNKNOWN.
            if (Observer.type != UNKNOWN) {
                logInfo("Detector, reachThreshold, return_被动监测结果不为UNKNOWN")
                return
            }
            // This limits probes to at most one per minIntervalMillis, measured from
            // lastDetectTime.
            if (uptimeMillis() - lastDetectTime < params.minIntervalMillis) {
                logInfo("Detector, reachThreshold, return_时间频控")
                return
            }
            logInfo("Detector, reachThreshold")
            // Clearing the records stops the next timer tick from firing again at once. Zeroing
            // the counters keeps type() at UNKNOWN until both new results arrive.
            recordList.clear()
            lastDetectTime = uptimeMillis()
            succeedPing.set(0)
            failPing.set(0)
            GlobalScope.launch(Dispatchers.IO) { // 启动一个新的协程并继续
                try {
                    // The new id makes results from any earlier probe stale.
                    val pingId = currentPingId.incrementAndGet()
                    ping(pingId)
                }catch (e : Throwable){
                    logError("Detector, ping error", e)
                }
            }
        }
    }

    /**
     * ping host
     *
     * @param pingId ping的id
     */
    private suspend fun ping(pingId: Int) {
        val host = params.host
        logInfo("Detector, ping, host=$host")
        // A DNS lookup that times out, throws, or returns null all end as an empty address list.
        var address: MutableList<InetAddress> = (withTimeoutOrNull(params.pingTimeout) { // 超时返回null
            try {
                logInfo("Detector, ping, dns解析 开始,")
                ContextHolder.dns.lookup(host)
            } catch (e: Throwable) {
                logError("Detector, ping, dns解析 失败", e)
                null
            }
        } ?: emptyList()).toMutableList()
        if (address.isEmpty()) {
            logError("Detector, ping, address.isEmpty")
            if (currentPingId.get() == pingId) {
                // Two failures make the total 2, so type() settles on UNKNOWN instead of waiting
                // for connects that never run.
                failPing.set(2)
            }
            return
        }
        when {
            // ipSizes == 1 为了方便处理，调整成1+1个ip
            address.size == 1 -> address.add(address[0])

            // ipSizes > 2 只取2个ip
            address.size > 2 -> address = address.subList(0, 2)
        }
        // The two connects run in parallel, and ping returns before they finish.
        for (inetAddress in address) {
            GlobalScope.launch(Dispatchers.IO) {
                connect(pingId, inetAddress)
            }
        }
    }

    private fun connect(pingId: Int, ip: InetAddress) {
        val ipAddress = ip.ipAddress
        logInfo("Detector, 建连, 开始, ip=$ipAddress")
        val startTime = uptimeMillis()
        var socket: Socket? = null
        try {
            socket = Socket()
            // This blocks until the connection opens or connectTimeout passes, and a timeout
            // counts as a failure.
            socket.connect(InetSocketAddress(ip, 443), params.connectTimeout)
            if (currentPingId.get() == pingId) {
                succeedPing.getAndIncrement()
            }
            logInfo("Detector, 建连, 成功, 耗时=${uptimeMillis() - startTime}ms, ip=$ipAddress")
        } catch (e: Throwable) {
            logError("Detector, 建连, 失败, ip=$ipAddress", e)
            if (currentPingId.get() == pingId) {
                failPing.getAndIncrement()
            }
        } finally {
            socket?.let {
                try {
                    // Both directions are shut down before close, and runCatching ignores any
                    // error from close.
                    if (it.isConnected && !it.isClosed) {
                        it.shutdownInput()
                        it.shutdownOutput()
                        logInfo("Detector, 关闭连接, 成功, ip=$ipAddress")
                    }
                } catch (e: Throwable) {
                    logError("Detector, 关闭连接, 失败, ip=$ipAddress", e)
                } finally {
                    runCatching { it.close() }
                }
            }
        }

    }

}
