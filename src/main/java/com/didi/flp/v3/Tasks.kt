package com.didi.flp.v3

import android.location.Location
import android.os.Build
import com.didi.flp.v3.jni.JniUtils
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation

/**
 * The engine inputs that LocationDataCenter queues on the ESKF thread.
 */
internal class UpdateGpsTask(private val location: Location) : Runnable {
    /**
     * The Location is held by reference until the task runs, so the engine reads the object as it
     * is at run time, not at queue time.
     */
    override fun run() = JniUtils.updateGps(location)
}

internal class NaviStopInfoTask(private val flag: Int) : Runnable {
    override fun run() = JniUtils.setNaviStopInfo(flag)
}

internal class SetRGDataTask(private val initData: ByteArray) : Runnable {
    override fun run() = JniUtils.setRGData(initData)
}

internal class UpdateRouteIdsTask(private val allRouteID: LongArray?, private val currentRouteID: Long) : Runnable {
    override fun run() = JniUtils.updateRouteIds(allRouteID, currentRouteID)
}

internal class OrderStageTask(private val orderStage: Int) : Runnable {
    override fun run() = JniUtils.setOrderStage(orderStage)
}

internal class SetDidiWifiLocationTask(private val didiWifiLocation: DidiWifiLocation) : Runnable {
    override fun run() = JniUtils.setDidiWifiLocation(didiWifiLocation)
}

internal class SetOrderIdInfoTask(private val orderStartFlag: Int, private val orderId: String) : Runnable {
    override fun run() = JniUtils.setOrderIdInfo(orderStartFlag, orderId)
}

/**
 * One shared object. Every run sends Build.MODEL, which stays the same for the life of the
 * process.
 */
internal object SetDeviceModelTask : Runnable {
    override fun run() = JniUtils.setDeviceModel(Build.MODEL)
}
