/*
 * Builds a once-per-second health report on the location inputs and publishes it to CheckInfoStore
 * and the log. start() posts CheckTask on the LOC_CHECK dispatcher, and each run calls check() and
 * then reposts itself until stop() cancels it. The first check after a start only registers the
 * IMU, GPS, fused-location and slope listeners. These listeners append to count caches and update
 * status strings. Later checks judge those counts over windows longer than ten seconds, keep the
 * warnings in subMessage and rebuild the whole report text on every tick.
 */
package com.didichuxing.bigdata.dp.locsdk.check

import com.ddtaxi.common.tracesdk.TraceUtils
import com.didi.flp.FusionLocationProvider
import com.didi.flp.v3.FlpThreadDispatchers
import com.didi.flp.v3.ImuManager
import com.didi.flp.v3.VDRLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.Config
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationError
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcherManager
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.impl.v3.GpsManager
import com.didichuxing.security.safecollector.SafeCollectorInfo
import java.text.SimpleDateFormat

/**
 * 定位稳定性检测器
 */
object LocationStabilityCheckManager {

    /**
     * 检测线程分配器
     */
    private val checkThreadDispatcher: IThreadDispatcher by lazy {
        // The write lock covers both the lookup and the create, so callers that take the same lock
        // cannot both create a "LOC_CHECK" dispatcher. If an existing entry is not a
        // DLocationThreadDispatcher, a new one is created; the hard cast on the create result
        // throws if it returns another type.
        DLocationThreadDispatcherManager.lock.writeLock().lock()
        try {
            DLocationThreadDispatcherManager.getDispatcher("LOC_CHECK") as? DLocationThreadDispatcher
                    ?: DLocationThreadDispatcherManager.createDispatcher("LOC_CHECK") as DLocationThreadDispatcher
        } finally {
            DLocationThreadDispatcherManager.lock.writeLock().unlock()
        }.also {
            // Exceptions thrown by check() or the listener setup on this dispatcher are logged
            // here.
            it.setUncaughtExceptionHandler { _, e ->
                LogHelper.log(e)
            }
        }
    }

    /**
     * 上次检测时间（秒），0表示尚未开始监听
     */
    private var mLastCheckTimeMs: Long = 0

    /**
     * Holds the source of the latest fused location; it stays empty until the first fix arrives.
     */
    private var mDLocationSource: String = ""

    /**
     * Holds a label mapped from the latest fix's VDR fusionStatus.
     */
    private var mDLocationFusionStatus: String = ""

    /**
     * Holds its initial label until the first slope callback arrives.
     */
    private var mSlopeStatus: String = "隧道外"

    /**
     * Stays -1 until onOrderUpdate is called; it is only echoed in the report.
     */
    private var orderState: Int = -1


    fun onOrderUpdate(state: Int) {
        orderState = state
    }

    /**
     * IMU信息缓存
     */
    private val accCache = ArrayList<Int>()
    /**
     * Only the size of these caches is read, as callbacks per window; the stored 1s are never
     * used.
     */
    private val gyrCache = ArrayList<Int>()

    /**
     * 系统gps信息缓存
     */
    private val gpsCache = ArrayList<Int>()

    /**
     * Only the Data callbacks are counted; the Sample callbacks are ignored.
     */
    private val vdrSensorListener = object : ImuManager.ImuListener {
        override fun onAccelerometerData(x: Float, y: Float, z: Float, sensorTime: Long, systemTime: Long) {
            accCache.add(1)
        }

        override fun onSensorSample(x: Float, y: Float, z: Float, timestamp: Long) {

        }

        override fun onGyroscopeData(x: Float, y: Float, z: Float, sensorTime: Long, systemTime: Long) {
            gyrCache.add(1)
        }

        override fun onAccelerometerSample(x: Float, y: Float, z: Float, timestamp: Long) {

        }

        override fun onGyroscopeSample(x: Float, y: Float, z: Float, timestamp: Long) {

        }
    }

    private val mGPSListener = GpsManager.GPSListener {
        gpsCache.add(1)
    }

    /**
     * 聚合结果位置缓存
     */
    private val flpCache = ArrayList<String>()

    /**
     * Null locations are ignored. A missing VDR extra or an unlisted fusionStatus code both map to
     * the 0 label.
     */
    private val mLocationListener = object : DLocationListener {
        override fun onLocationChanged(location: DLocation?) {
            location?.let {
                flpCache.add(location.source)
                mDLocationSource = location.source
                val ext = location.getDLocationExtraMap()[DLocationExtraVDRInfo::class.java.name] as? DLocationExtraVDRInfo
                mDLocationFusionStatus = when (ext?.fusionStatus) {
                    0 -> "未知"
                    1 -> "系统原始gps"
                    2 -> "系统原始GPS+IMU"
                    3 -> "DR"
                    4 -> "模拟惯导"
                    5 -> "自研解"
                    else -> "未知"
                }
            }
        }

        override fun onLocationError(error: DLocationError?) {

        }

    }

    private val mSlopeStatusCallBack: VDRLocationPlugin.SlopeStatusCallBack = object : VDRLocationPlugin.SlopeStatusCallBack {
        override fun onSlope(slopeStatus: VDRLocationPlugin.SlopeStatusEnum) {
            mSlopeStatus = when (slopeStatus) {
                VDRLocationPlugin.SlopeStatusEnum.TUNNEL_IN -> "隧道内"
                VDRLocationPlugin.SlopeStatusEnum.TUNNEL_OUT -> "隧道外"
            }
        }
    }

    /**
     * 定时器任务
     */
    private object CheckTask : Runnable {
        /**
         * The task is rescheduled only after check() returns, so ticks are one second apart plus
         * the check's own run time.
         */
        override fun run() {
            check()
            start()
        }
    }


    /**
     * 异常提示信息，每个检测周期重新整理
     */
    private val subMessage = StringBuilder()

    private fun clearData() {
        accCache.clear()
        gyrCache.clear()
        gpsCache.clear()
        flpCache.clear()
    }

    /**
     * mLastCheckTimeMs is set last, which opens the first counting window once every listener is
     * registered.
     */
    private fun startListenerData() {
        ImuManager.getInstance().init(DAppContextCache.getApplicationContext())
        ImuManager.getInstance().workThread = FlpThreadDispatchers.eskfWorkThreadDispatcher2.looper

        ImuManager.getInstance().addListener(vdrSensorListener)
        GpsManager.getInstance().init(DAppContextCache.getApplicationContext())
        GpsManager.getInstance().addGpsListener(mGPSListener)
        VDRLocationPlugin.getInstance().setLocationListener(mLocationListener)
        VDRLocationPlugin.getInstance().setSlopeStatusCallBack(mSlopeStatusCallBack)
        mLastCheckTimeMs = System.currentTimeMillis() / 1000
    }

    /**
     * Resetting the time to 0 makes the next check() re-register the listeners instead of judging
     * empty caches.
     */
    private fun stopListenerData() {
        ImuManager.getInstance().removeListener(vdrSensorListener)
        GpsManager.getInstance().removeGpsListener(mGPSListener)
        VDRLocationPlugin.getInstance().removeLocationListener(mLocationListener)
        mLastCheckTimeMs = 0
    }

    /**
     * On a fresh start, this first tick only registers the listeners and writes no report, so the
     * first report comes about two seconds after start().
     */
    private fun check() {
        if (mLastCheckTimeMs == 0L) {
            startListenerData()
            return
        }

        // Time is kept in whole seconds, so the delay > 10 test needs at least 11 elapsed seconds.
        val currentTime = System.currentTimeMillis() / 1000
        val delay = currentTime - mLastCheckTimeMs


        val main = StringBuilder()
        main.append(" 更新时间：" + SimpleDateFormat("MM-dd HH:mm:ss").format(System.currentTimeMillis()) + " \t\t\t\n")

        /**
         * 10秒周期整理信息
         */
        if (delay > 10) {
            // Warnings are rebuilt only at a window boundary, so the same warnings repeat in every
            // per-second report until the next window closes.
            subMessage.clear()
            if (gpsCache.isEmpty()) {
                subMessage.append("\uD83D\uDD25注意\uD83D\uDD25: GPS频率异常[室内、隧道等忽略] \t\t\t\n")
            }
            // Uses Long integer division. For example, with delay 11, 250 samples gives 22 and
            // raises a warning, while 264 samples gives 24 and passes.
            if (accCache.isEmpty() || (accCache.size / delay) < 24) {
                subMessage.append("\uD83D\uDD25注意\uD83D\uDD25:  加速度计频率异常 \t\t\t\n")
            }
            if (gyrCache.isEmpty() || (gyrCache.size / delay) < 24) {
                subMessage.append("\uD83D\uDD25注意\uD83D\uDD25:  陀螺仪频率异常 \t\t\t\n")
            }

            // Fused output is judged only when GPS fixes arrived and the VDR plugin is running.
            // With 10 GPS fixes, 8 FLP fixes warns (a gap of 2), while 9 does not.
            if (gpsCache.size > 0 && VDRLocationPlugin.getInstance().isRunning.get()) {
                if (flpCache.isEmpty() || (gpsCache.size - flpCache.size) > 1) {
                    subMessage.append("\uD83D\uDD25注意\uD83D\uDD25:  融合定位频率异常 \t\t\t\n")
                }
            }

            // The caches are cleared and the window restarts at the time of this check.
            clearData()
            mLastCheckTimeMs = currentTime
        }

        if (subMessage.isNotEmpty()) {
            main.append(subMessage)
        }

        main.append(" 订单态: \t\t\t").append(orderState).append("\n")
        // Short-circuiting skips the FusionLocationProvider call while Config.fusionConfig is null
        // and reports false instead.
        main.append(" 导航态: \t\t\t").append((Config.fusionConfig != null && (FusionLocationProvider.getInstance(DAppContextCache.getApplicationContext()).isNavigating))).append("\n")
        main.append(" 隧道态: \t\t\t").append(mSlopeStatus).append("\n")
        main.append(" 融合态: \t\t\t").append(mDLocationFusionStatus).append("\n")
        main.append(" 融合类型: \t\t\t").append(mDLocationSource).append("\n")
        main.append(" GPS回调: \t\t\t").append(gpsCache.size).append(" 个点").append("\n")
        main.append(" IMU回调: \t\t\t")
                .append("acc：").append(accCache.size).append(" 个,")
                .append("gyr：").append(gyrCache.size).append(" 个")
                .append("\n")
        main.append(" FLP回调: \t\t\t").append(flpCache.size).append(" 个点").append("\n")
        main.append(" uid: \t\t\t").append(TraceUtils.getUid(DAppContextCache.getApplicationContext())).append("\n")
        main.append(" 定位版本: \t\t\t").append("4.0.2.81-honghu").append("\n")
        main.append(" 包名: \t\t\t").append(SafeCollectorInfo.getPackageName(DAppContextCache.getApplicationContext())).append("\n")
        main.append(" 手机型号: \t\t\t").append(SafeCollectorInfo.getPhoneModel()).append("\n")
        // The full report replaces the stored text on every tick, even when no window was
        // evaluated.
        CheckInfoStore.setInfo(main.toString())
        LogHelper.log(main.toString())
    }

    private const val CHECK_INTERVAL_MS = 1000L

    /**
     * Removing before posting keeps at most one CheckTask pending, so repeated start() calls do
     * not stack timers.
     */
    fun start() {
        checkThreadDispatcher.removeCallbacks(CheckTask)
        checkThreadDispatcher.postDelayed(CheckTask, CHECK_INTERVAL_MS)
    }

    fun stop() {
        checkThreadDispatcher.removeCallbacks(CheckTask)
        // Listener removal is posted to the check dispatcher rather than run directly, so it goes
        // through the same queue as the checks.
        checkThreadDispatcher.post(Runnable { stopListenerData() })
    }

}
