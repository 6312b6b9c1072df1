/*
 * Wraps one gyroscope sample and both its timestamps as a Runnable that forwards them to native
 * code.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

/**
 * 陀螺仪传感器任务
 */
internal class GyroscopeTask(private val values: FloatArray, private val timestamp: Long, private val sensorTimestamp: Long) : Runnable {

    override fun run() {
        JniUtils.updateGyroscope(values, timestamp, sensorTimestamp)
    }

}
