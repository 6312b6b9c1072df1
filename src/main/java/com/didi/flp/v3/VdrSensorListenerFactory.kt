package com.didi.flp.v3

/**
 * Hands each accelerometer and gyroscope reading to the engine on the ESKF thread.
 */
internal open class VdrSensorListenerFactory : ImuManager.ImuListener {
    /**
     * Each reading gets a fresh array, so a queued task never sees a later sample. The task takes
     * systemTime before sensorTime.
     */
    override fun onAccelerometerData(x: Float, y: Float, z: Float, sensorTime: Long, systemTime: Long) {
        WorkThreadDispatcher.getEskfWorkThreadDispatcher2()
            .execute(AccelerationTask(floatArrayOf(x, y, z), systemTime, sensorTime))
    }

    override fun onGyroscopeData(x: Float, y: Float, z: Float, sensorTime: Long, systemTime: Long) {
        WorkThreadDispatcher.getEskfWorkThreadDispatcher2()
            .execute(GyroscopeTask(floatArrayOf(x, y, z), systemTime, sensorTime))
    }

    /**
     * The untimed sample callbacks do nothing; only the timed readings reach the engine.
     */
    override fun onSensorSample(x: Float, y: Float, z: Float, timestamp: Long) {
    }

    override fun onAccelerometerSample(x: Float, y: Float, z: Float, timestamp: Long) {
    }

    override fun onGyroscopeSample(x: Float, y: Float, z: Float, timestamp: Long) {
    }
}

/**
 * The same feed, registered with the V3 reader.
 */
internal class VdrSensorListenerV3Factory : VdrSensorListenerFactory()
