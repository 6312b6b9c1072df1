/*
 * Turns accelerometer readings into shake callbacks. onStart registers this object on the default
 * accelerometer and onStop unregisters it. onSensorChanged counts readings where any axis exceeds
 * 20 m/s² in magnitude, calls the listener on the fourth counted reading and then resets the
 * count. With a null context there is no sensor manager, so start and stop do nothing.
 */
package com.didi.onehybrid.util.shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.peltelin.driver.util.SystemServices

/**
 * @Description: shake util
 */
class ShakeUtils(context: Context?) : SensorEventListener {

    private val SENSOR_VALUE = 20

    private var mSensorManager: SensorManager? = null
    private var mOnShakeListener: OnShakeListener? = null
    /**
     * Counts strong readings since the last shake. The count keeps growing while no listener is
     * set, so the first strong reading after a listener is set fires at once.
     */
    private var times: Int = 0

    init {
        if (context != null) {
            mSensorManager = SystemServices.getSystemService(context.applicationContext, Context.SENSOR_SERVICE) as SensorManager
        }
    }

    fun setOnShakeListener(onShakeListener: OnShakeListener?) {
        mOnShakeListener = onShakeListener
    }

    fun onStart() {
        mSensorManager?.let {
            it.registerListener(this, it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    fun onStop() {
        mSensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val sensor = event.sensor
        val type = sensor.type //获取传感器类型
        val values = event.values

        if (type == Sensor.TYPE_ACCELEROMETER) {
            // For example, values of (3, 25, 9) pass because |25| > 20, while gravity alone (about
            // 9.8) never does.
            if (Math.abs(values[0]) > SENSOR_VALUE || Math.abs(values[1]) > SENSOR_VALUE || Math
                            .abs(values[2]) > SENSOR_VALUE) {
                //摇晃手机后，真正想要执行的操作
                times++
                System.out.println("sensor value  ==  " + values[0] + " " + values[1] + " " + values[2])

                val listener = mOnShakeListener
                if (listener != null && times >= 4) {
                    times = 0
                    listener.onShake()
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}


    interface OnShakeListener {
        fun onShake()
    }

}
