/*
 * Wraps one accelerometer sample and both its timestamps as a Runnable that forwards them to
 * native code.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

/**
 * 加速度传感器任务
 */
internal class AccelerationTask(private val values: FloatArray, private val timestamp: Long, private val sensorTimestamp: Long) : Runnable {

    override fun run() {
        JniUtils.updateAcceleration(values, timestamp, sensorTimestamp)
    }

}
