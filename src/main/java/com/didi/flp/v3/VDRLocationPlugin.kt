/*
 * Runs a native VDR fusion engine on the ESKF work-thread dispatcher and sends each fused fix out
 * to registered listeners and callbacks. start() posts the native setup and start, then installs a
 * native listener that routes every fused location through locationOutPutStrategy. stop() posts
 * the native stop. isRunning is flipped on the caller's thread right after posting, so it tracks
 * the requested state rather than finished native work. Fixes that fail the NaN or correctness
 * checks are recorded and dropped before any listener sees them.
 */
package com.didi.flp.v3

import com.didi.flp.utils.ApolloProxy
import com.didi.flp.utils.LocationUtils
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didi.vdr.VdrConfig
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.util.isNaNError
import com.didichuxing.bigdata.dp.locsdk.common.util.locCorrect
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Registered as a DLocationPlugin provider under this alias; getInstance() hands out that same
 * instance.
 */
@ServiceProvider(value = [DLocationPlugin::class], alias = "alias_didi_vdr")
open class VDRLocationPlugin : DLocationPlugin {

    /**
     * Guards start() and stop() against repeated calls. Because it is set before the posted task
     * runs, a second start() returns early even while the first native setup is still pending.
     */
    val isRunning : AtomicBoolean by lazy { AtomicBoolean(false) }

    /**
     * Copy-on-write sets like this one iterate over a snapshot, so adding or removing entries
     * during a dispatch cannot break the loop in locationOutPutStrategy. Registering the same
     * object twice keeps a single entry.
     */
    private val mDLocationListenerList: CopyOnWriteArraySet<DLocationListener> by lazy { CopyOnWriteArraySet() }

    private val mSlopeStatusCallBackList: CopyOnWriteArraySet<SlopeStatusCallBack> by lazy { CopyOnWriteArraySet() }

    private val mLowConfidenceStatusCallBackList: CopyOnWriteArraySet<LowConfidenceStatusCallBack> by lazy { CopyOnWriteArraySet() }

    private val mGnssCalResultCallBackCallBackList: CopyOnWriteArraySet<GnssCalResultCallBack> by lazy { CopyOnWriteArraySet() }

    override
    fun destroy() {
        super.destroy()
        isRunning.set(false) // todo stop & reset VDRSDK
    }

    override
    fun reStart() {
        // stop() clears isRunning synchronously, so the following start() does not return early.
        // Both native tasks go to the same dispatcher, stop first. If the plugin was not running,
        // stop() returns at once and only start runs.
        stop()
        start()
    }

    override
    fun start() {
        if (isRunning.get()) return
        WorkThreadDispatchers.getEskfWorkThreadDispatcher().post {
            // The config is re-read from ApolloProxy on every start, so reStart() picks up changed
            // values.
            val isUseGnss = ApolloProxy.getInstance().fuseConfig.isUseGnss
            val fusionVersion = ApolloProxy.getInstance().fuseConfig.fusionVersion
            val is84 = ApolloProxy.getInstance().fuseConfig.is84
            LogHelper.log("ESKF start isMinSystem=" + VdrConfig.isMinSystem + ", IS_DEBUG=false, isUseGnss=" + isUseGnss + ", fusionVersion=" + fusionVersion + ", is84=" + is84);
            JniUtils.initWrapper(-2, false, VdrConfig.isMinSystem, isUseGnss, fusionVersion, is84)
            JniUtils.startVDR()

            // The ephemeris path is passed only when one has been recorded; otherwise this call is
            // skipped.
            if (Utils.sLastSuccessEphemerisFilePath.isNotEmpty()){
                JniUtils.setEphFilePath(Utils.sLastSuccessEphemerisFilePath)
            }

            // The listener is installed in the same posted task, after startVDR, and every fused
            // fix it receives goes through the output filter below.
            NativeUtils.setFuseLocNativeListener(object : NativeUtils.FuseLocListener4Native {
                override fun onFuseLocChanged(location: DLocation?) {
                    locationOutPutStrategy(location)
                }

            })
        }
        isRunning.set(true)
    }

    override
    fun stop() {
        if (!isRunning.get()) return
        WorkThreadDispatchers.getEskfWorkThreadDispatcher().post {
            LogHelper.log("ESKF stop");
            JniUtils.stopVDR()
        }
        isRunning.set(false)
    }

    override
    fun setLocationListener(locationListener: DLocationListener) {
        // The base class keeps its own registration. This local set is what locationOutPutStrategy
        // actually iterates.
        super.setLocationListener(locationListener)
        mDLocationListenerList.add(locationListener)
    }

    override
    fun removeLocationListener(locationListener: DLocationListener) {
        super.removeLocationListener(locationListener)
        mDLocationListenerList.remove(locationListener)
    }

    private fun locationOutPutStrategy(location: DLocation?) {
        // A null location passes both checks, because the safe calls yield null rather than true
        // or false. It then reaches no listener (the let skips it) and no callback, since every
        // extra lookup also yields null.
        if (location?.isNaNError() == true) {
            LogHelper.log("[ESKF] --> DLocation isNaNError")
            LocationUtils.record("Nan", location)
            return
        }
        if (location?.locCorrect() == false) {
            LogHelper.log("[ESKF] --> DLocation locCorrect")
            LocationUtils.record("Correct", location)
            return
        }
        // Delivery order is location listeners, then slope, then low-confidence, then GNSS
        // calibration callbacks.
        for (listener in mDLocationListenerList) {
            location?.let {
                listener.onLocationChanged(it)
            }
        }

        for (slopeStatusCallBack in mSlopeStatusCallBackList) {
            val dLocationExtraVDRInfo = location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
            if (dLocationExtraVDRInfo != null) {
                // The extra is looked up again for each callback. Status 0 maps to TUNNEL_OUT and
                // 1 to TUNNEL_IN; any other value delivers nothing.
                when (dLocationExtraVDRInfo.slopeStatus) {
                    0 -> slopeStatusCallBack.onSlope(SlopeStatusEnum.TUNNEL_OUT)

                    1 -> slopeStatusCallBack.onSlope(SlopeStatusEnum.TUNNEL_IN)
                }
            }
        }

        for (lowConfidenceCallBack in mLowConfidenceStatusCallBackList) {
            val dLocationExtra = location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
            if (dLocationExtra != null) {
                // 0 maps to HIGH and 1 to LOW, the reverse of the enum's declaration order, so
                // this mapping must not be replaced with ordinals. Other values deliver nothing.
                when (dLocationExtra.lowConfidenceStatus) {
                    0 -> lowConfidenceCallBack.onStatus(LowConfidenceStatusEnum.HIGH)

                    1 -> lowConfidenceCallBack.onStatus(LowConfidenceStatusEnum.LOW)
                }
            }
        }

        for (calCacllBack in mGnssCalResultCallBackCallBackList) {
            // The extra is looked up by class name and safe-cast. A missing entry or an entry of
            // another type gives null, and the callback is skipped.
            val dLocationExtraGNSSCalInfo = location?.dLocationExtraMap?.get(DLocationExtraGNSSCalInfo::class.java.name) as? DLocationExtraGNSSCalInfo
            if (dLocationExtraGNSSCalInfo != null) {
                calCacllBack.onResult(dLocationExtraGNSSCalInfo)
            }
        }
    }

    /**
     * Callbacks registered here only fire for fixes that pass the checks in
     * locationOutPutStrategy.
     */
    fun setSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.add(slopeStatusCallBack)
    }

    fun removeSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.remove(slopeStatusCallBack)
    }

    fun setLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.add(lowConfidenceStatusCallBack)
    }

    fun removeLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.remove(lowConfidenceStatusCallBack)
    }

    fun setGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.add(gnssCalResultCallBack)
    }

    fun removeGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.remove(gnssCalResultCallBack)
    }

    interface SlopeStatusCallBack {
        fun onSlope(slopeStatus: SlopeStatusEnum)
    }

    interface LowConfidenceStatusCallBack {
        fun onStatus(lowConfidenceStatusEnum: LowConfidenceStatusEnum)
    }

    interface GnssCalResultCallBack {
        fun onResult(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo)
    }

    enum class SlopeStatusEnum {
        TUNNEL_OUT, TUNNEL_IN
    }

    enum class LowConfidenceStatusEnum {
        LOW, HIGH
    }

    companion object {

        /**
         * The instance that the plugin lookup hands out, so callbacks registered here see its
         * fixes.
         */
        fun getInstance(): VDRLocationPlugin {
            // The cast throws if the lookup returns null or a plugin of another type under this
            // alias.
            return DLocationPlugin.getDLocationPlugin(DLocationPlugin.ALIAS_DIDI_VDR) as VDRLocationPlugin
        }
    }
}
