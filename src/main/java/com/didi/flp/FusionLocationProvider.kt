package com.didi.flp

import android.content.Context
import android.content.pm.ApplicationInfo
import android.location.Location
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.v3.DriftLocationInterceptor
import com.didi.flp.v3.FlpThreadDispatchers
import com.didi.flp.v3.ImuManager
import com.didi.flp.v3.LocationDataCenter
import com.didichuxing.bigdata.dp.locsdk.Config
import com.didichuxing.bigdata.dp.locsdk.check.LocationStabilityCheckManager
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationError
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.bigdata.dp.locsdk.impl.v3.GpsManager
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Fused location: takes the VDR plugin by its alias, feeds it each GPS fix and the sensors through
 * LocationDataCenter, asks the drift model about each fix, and hands the fused locations on.
 */
class FusionLocationProvider private constructor(private val context: Context) {

    @Volatile
    var isNavigating: Boolean = false

    @Volatile
    var lastLocation: DLocation? = null
        private set

    /** The drift model's answer for the last GPS fix (-3 while the model is off). */
    @Volatile
    var lastDriftResult: Int = -3
        private set

    private var plugin: DLocationPlugin? = null

    private val listeners = CopyOnWriteArraySet<DLocationListener>()

    private val fusedListener = object : DLocationListener {
        override fun onLocationChanged(location: DLocation?) {
            // Null fixes are dropped and never replace lastLocation.
            location ?: return
            lastLocation = location
            // The copy-on-write set lets a listener remove itself during dispatch; a listener
            // added twice is kept once.
            listeners.forEach { it.onLocationChanged(location) }
        }

        override fun onLocationError(error: DLocationError?) {
            listeners.forEach { it.onLocationError(error) }
        }
    }

    /**
     * One listener object, so the removeGpsListener in stop matches the one added in start.
     */
    private val gpsListener = GpsManager.GPSListener { onGpsLocation(it) }

    fun addLocationListener(listener: DLocationListener) {
        listeners.add(listener)
    }

    fun removeLocationListener(listener: DLocationListener) {
        listeners.remove(listener)
    }

    @Synchronized
    fun start() {
        // A second start while running does nothing; plugin being non-null marks the provider
        // started.
        if (plugin != null) return
        DAppContextCache.setApplicationContext(context)
        // The fusion config is read from the toggles once per start; stop sets it back to null.
        Config.fusionConfig = ApolloProxy.getInstance().fuseConfig
        val plugin = DLocationPlugin.getDLocationPlugin(DLocationPlugin.ALIAS_DIDI_VDR)
        this.plugin = plugin
        plugin.setLocationListener(fusedListener)
        plugin.start()
        DriftLocationInterceptor.init(context)
        DriftLocationInterceptor.start()
        LocationDataCenter.setDeviceModel()
        ImuManager.getInstance().init(context)
        // ImuManager reads this looper only when it first registers the sensors, so it is set
        // before they start.
        ImuManager.getInstance().workThread = FlpThreadDispatchers.eskfWorkThreadDispatcher2.looper
        // A failed IMU start is only logged; fusion goes on without it.
        if (!LocationDataCenter.startIMUListener()) {
            LogHelper.log("[FLP] IMU listener not started")
        }
        LocationDataCenter.startGNSSListener()
        GpsManager.getInstance().init(context)
        GpsManager.getInstance().addGpsListener(gpsListener)
        // The stability check runs only in debuggable builds.
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            LocationStabilityCheckManager.start()
        }
    }

    @Synchronized
    fun stop() {
        // A second stop, or a stop before start, does nothing.
        val plugin = plugin ?: return
        this.plugin = null
        LocationStabilityCheckManager.stop()
        GpsManager.getInstance().removeGpsListener(gpsListener)
        LocationDataCenter.stopGNSSListener()
        LocationDataCenter.stopIMUListener()
        DriftLocationInterceptor.stop()
        plugin.removeLocationListener(fusedListener)
        plugin.stop()
        // The config is cleared last, after the plugin has stopped.
        Config.fusionConfig = null
    }

    /** Each system fix goes to the drift model as it is and to the engine (in WGS-84). */
    fun onGpsLocation(location: Location) {
        lastDriftResult = DriftLocationInterceptor.updateGPS(location)
        // The engine gets a copy, so changes made there don't reach the fix the drift model saw.
        LocationDataCenter.updateGps(Location(location))
    }

    fun setRouteData(data: ByteArray) {
        LocationDataCenter.setRGData(data)
    }

    fun setOrderStage(orderStage: Int) {
        LocationDataCenter.setOrderStageInfo(orderStage)
        LocationStabilityCheckManager.onOrderUpdate(orderStage)
    }

    companion object {
        @Volatile
        private var instance: FusionLocationProvider? = null

        @JvmStatic
        fun getInstance(context: Context?): FusionLocationProvider =
            instance ?: synchronized(this) {
                // The application context is kept so the singleton holds no activity; a null
                // context throws only on the first call.
                instance ?: FusionLocationProvider(requireNotNull(context).applicationContext).also { instance = it }
            }
    }
}
