/*
 * Routes sensor, GNSS, GPS, route, order and Wi-Fi inputs into the native fusion layer. Most
 * setters wrap their arguments in a task and queue it on the getEskfWorkThreadDispatcher2
 * dispatcher, so the native calls run off the caller's thread. The two route setters also push
 * data to VdrManager directly on the caller's thread. Some paths depend on ApolloProxy
 * configuration that is read at the time of each call.
 */
package com.didi.flp.v3

import android.location.Location
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.utils.FlpLog
import com.didi.flp.v3.jni.JniUtils
import com.didi.vdr.GNSSMeasurementsListener
import com.didi.vdr.VdrManager
import com.didi.vdr.VdrSensorManager
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.geo.coordinate.CoordinateConverter

object LocationDataCenter {

    /**
     * Created on first access and then reused, so stopIMUListener unregisters the exact object
     * that startIMUListener registered.
     */
    private val mVDRSensorListenerDelegate = lazy {
        VdrSensorListenerFactory()
    }
    private val mVDRSensorListener by mVDRSensorListenerDelegate

    private val mVDRSensorListenerV3Delegate = lazy {
        VdrSensorListenerV3Factory()
    }
    private val mVDRSensorListenerV3 by mVDRSensorListenerV3Delegate

    private val gnssMeasurementsListenerDelegate = lazy {
        object : GNSSMeasurementsListener {
            override fun onGnssMeasurementsReceived(eventArgs: String?) {
                // The callback only queues work, and a null payload is dropped on the worker
                // thread instead of reaching native code.
                WorkThreadDispatcher.getEskfWorkThreadDispatcher2().execute(
                    Runnable {
                        eventArgs?.let {
                            JniUtils.setGNSSMeasurements(it)
                        }
                    }
                )
            }
        }
    }
    private val gnssMeasurementsListener by gnssMeasurementsListenerDelegate


    fun startIMUListener(): Boolean {
        try {
            VdrSensorManager.getInstance()
                .registerListener(mVDRSensorListener)
            return true
        } catch (e: Throwable) {
            return false
        }
    }

    fun stopIMUListener() {
        VdrSensorManager.getInstance()
            .unregisterListener(mVDRSensorListener)
    }

    fun startIMUListenerV3(): Boolean {
        try {
            ImuManagerV3.getInstance().addListener(mVDRSensorListenerV3)
            return true
        } catch (e: Throwable) {
            return false
        }
    }

    fun stopIMUListenerV3() {
        ImuManagerV3.getInstance().removeListener(mVDRSensorListenerV3)
    }

    /**
     * The flag is read again on each call, so stopGNSSListener removes the listener only if the
     * flag is still enabled at that time.
     */
    fun startGNSSListener() {
        if (ApolloProxy.getInstance().config.gnssMeasurementsEnabled) {
            VdrManager.getInstance().addGnssMeasurementsListener(gnssMeasurementsListener)
            LogHelper.log("addGnssMeasurementsListener")
        }
        
    }

    fun stopGNSSListener() {
        if (ApolloProxy.getInstance().config.gnssMeasurementsEnabled) {
            VdrManager.getInstance().removeGnssMeasurementsListener(gnssMeasurementsListener)
            LogHelper.log("removeGnssMeasurementsListener")
        }
    }

    /**
     * Changes the caller's Location in place before queuing it.
     */
    fun updateGps(location: Location) {
        if (!ApolloProxy.getInstance().config.isWgs84Output) {
            // Altitude is passed to the converter, but only indices 0 and 1 are written back, as
            // longitude then latitude.
            val gcj02ToWgs84 = CoordinateConverter.convert(location.longitude, location.latitude, location.altitude)
            location.longitude = gcj02ToWgs84[0]
            location.latitude = gcj02ToWgs84[1]
        }
        WorkThreadDispatcher.getEskfWorkThreadDispatcher2()
            .execute(UpdateGpsTask(location = location))
    }

    fun setNaviStopInfo(flag: Int) {
        WorkThreadDispatcher.getEskfWorkThreadDispatcher2()
            .execute(NaviStopInfoTask(flag = flag))
    }

    fun setRGData(data: ByteArray) {
        WorkThreadDispatcher.getEskfWorkThreadDispatcher2()
            .execute(SetRGDataTask(initData = data))

        // Runs synchronously after the task is queued, sending the raw route bytes with an empty
        // id array and -1.
        VdrManager.getInstance().updateRouteData(data, longArrayOf(), -1)
    }

    fun updateRouteIds(allRouteID: LongArray?, currentRouteID: Long) {
        WorkThreadDispatcher.getEskfWorkThreadDispatcher2()
            .execute(UpdateRouteIdsTask(allRouteID = allRouteID, currentRouteID = currentRouteID))

        // This mirrors setRGData with an empty byte array beside the ids, so VdrManager receives
        // bytes and ids in separate calls.
        VdrManager.getInstance().updateRouteData(byteArrayOf(), allRouteID, currentRouteID)
    }

    fun setOrderStageInfo(orderStage: Int) {
        WorkThreadDispatcher.getEskfWorkThreadDispatcher2()
            .execute(OrderStageTask(orderStage = orderStage))
    }

    fun setDidiWifiLocation(didiWifiLocation: DidiWifiLocation) {
        // When the switch is off, the call is logged and the location is dropped before it reaches
        // the worker.
        if(!ApolloProxy.isOpenWifiLocationNav()){
            FlpLog.log("[FLP] --> isOpenWifiLocationNav:false")
            return
        }
        WorkThreadDispatcher.getEskfWorkThreadDispatcher2()
            .execute(SetDidiWifiLocationTask(didiWifiLocation = didiWifiLocation))
    }

    fun setOrderIdInfo(orderStartFlag: Int, orderId: String) {
        WorkThreadDispatcher.getEskfWorkThreadDispatcher2()
            .execute(SetOrderIdInfoTask(orderStartFlag = orderStartFlag, orderId = orderId))
    }


    fun setDeviceModel() {
        // SetDeviceModelTask is passed without being constructed, so the same instance is queued
        // on every call.
        WorkThreadDispatcher.getEskfWorkThreadDispatcher2()
                .execute(SetDeviceModelTask)
    }
}
