package com.didi.flp.v3;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Reads the accelerometer and gyroscope while any listener is added, on the work thread's looper
 * when one is set, and hands each reading to the listeners.
 */
public class ImuManager implements SensorEventListener {
    public interface ImuListener {
        void onAccelerometerData(float x, float y, float z, long sensorTime, long systemTime);

        void onSensorSample(float x, float y, float z, long timestamp);

        void onGyroscopeData(float x, float y, float z, long sensorTime, long systemTime);

        void onAccelerometerSample(float x, float y, float z, long timestamp);

        void onGyroscopeSample(float x, float y, float z, long timestamp);
    }

    private static final ImuManager INSTANCE = new ImuManager();

    private final CopyOnWriteArraySet<ImuListener> listeners = new CopyOnWriteArraySet<>();
    private SensorManager sensorManager;
    private Looper workThread;
    private boolean registered;

    public static ImuManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        // Only the first non-null context is used; later calls keep that SensorManager.
        if (sensorManager == null && context != null) {
            sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        }
    }

    public Looper getWorkThread() {
        return workThread;
    }

    public void setWorkThread(Looper workThread) {
        this.workThread = workThread;
    }

    public synchronized void addListener(ImuListener listener) {
        listeners.add(listener);
        // Sensors register once, on the first add after init; an add before init only stores the
        // listener, and init alone never registers.
        if (!registered && sensorManager != null) {
            // With no work thread the handler is null, so readings arrive on the main thread.
            Handler handler = workThread == null ? null : new Handler(workThread);
            Sensor acc = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor gyr = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            if (acc != null) {
                // SENSOR_DELAY_GAME asks for about one reading every 20 ms (50 Hz).
                sensorManager.registerListener(this, acc, SensorManager.SENSOR_DELAY_GAME, handler);
            }
            if (gyr != null) {
                sensorManager.registerListener(this, gyr, SensorManager.SENSOR_DELAY_GAME, handler);
            }
            // Set even when neither sensor exists, so missing sensors are not looked up again.
            registered = true;
        }
    }

    public synchronized void removeListener(ImuListener listener) {
        listeners.remove(listener);
        // The sensors are released only when the last listener leaves; registered being true means
        // sensorManager was set.
        if (listeners.isEmpty() && registered) {
            sensorManager.unregisterListener(this);
            registered = false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // sensorTime is event.timestamp in nanoseconds; systemTime is wall-clock milliseconds.
        long now = System.currentTimeMillis();
        int type = event.sensor.getType();
        // Only the Data callbacks are called here; this class never calls the Sample ones.
        for (ImuListener listener : listeners) {
            if (type == Sensor.TYPE_ACCELEROMETER) {
                listener.onAccelerometerData(x, y, z, event.timestamp, now);
            } else if (type == Sensor.TYPE_GYROSCOPE) {
                listener.onGyroscopeData(x, y, z, event.timestamp, now);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
