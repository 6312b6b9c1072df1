package com.didi.common.hundredseventysevenikpsbxm;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.peltelin.driver.util.SystemServices;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取朝向的传感器
 */
public class OrientationSensor extends OrientationEventListener implements SensorEventListener {

    /**
     * Process-wide single instance. It holds the application context so that no Activity is kept
     * alive through the static field.
     */
    private static OrientationSensor instance;
    private float lastAzimuth;
    private List<OrientationCallback> callbacks = new ArrayList<>();
    private Context context = null;
    private int lastOrientation;

    /**
     * Only the first call's context is used. Until release, later callers get the same instance
     * whatever context they pass.
     */
    public static OrientationSensor getInstance(Context context) {
        if (instance == null) {
            instance = new OrientationSensor(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Drops every callback and stops both the rotation listener and the sensor listener. Errors
     * from the system service are swallowed so that release never throws.
     */
    public void release() {
        callbacks.clear();
        try {
            disable();
            SensorManager sm = (SensorManager) SystemServices.getSystemService(context, Context.SENSOR_SERVICE);
            List<Sensor> list = sm.getSensorList(Sensor.TYPE_ORIENTATION);
            if (!list.isEmpty()) {
                sm.unregisterListener(this);
            }
        } catch (Exception e) {
        }
        context = null;
        if (instance == this) instance = null;
    }

    private OrientationSensor(Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        this.context = context;
    }

    public void register(OrientationCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
            // Listening starts only when the callback count goes from 0 to 1. Adding the same
            // callback twice is ignored, so it is never registered twice.
            if (callbacks.size() == 1) {
                try {
                    enable();
                    SensorManager sm = (SensorManager) SystemServices.getSystemService(context, Context.SENSOR_SERVICE);
                    List<Sensor> list = sm.getSensorList(Sensor.TYPE_ORIENTATION);
                    if (!list.isEmpty()) {
                        //注册并注明感器类型
                        sm.registerListener(this, list.get(0), SensorManager.SENSOR_DELAY_UI);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }


    public void unregister(OrientationCallback callback) {
        if (callbacks.contains(callback)) {
            callbacks.remove(callback);
            // Listening stops only when the last callback leaves. Removing an unknown callback
            // does nothing.
            if (callbacks.isEmpty()) {
                try {
                    disable();
                    SensorManager sm = (SensorManager) SystemServices.getSystemService(context, Context.SENSOR_SERVICE);
                    List<Sensor> list = sm.getSensorList(Sensor.TYPE_ORIENTATION);
                    if (!list.isEmpty()) {
                        sm.unregisterListener(this);
                    }
                } catch (Exception ignored) {
                }

            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float azimuth = event.values[0];
            float pictch = event.values[1];
            float roll = event.values[2];

            // A reading of exactly 0 is dropped without updating lastAzimuth.
            if (azimuth == 0) {
                return;
            }
            // 有时候有个突变的值
            if (Math.abs(lastAzimuth - azimuth) > (float) 30) {
                // A jump of more than 30 degrees becomes the new baseline but is not delivered.
                // For example, last 10 and new 50 stores 50 and sends no callback.
                lastAzimuth = azimuth;
                return;
            }
            // Each delivered value is the mean of the previous value and the new one. For example,
            // 100 and 110 gives 105, which is both stored and sent.
            lastAzimuth = (lastAzimuth + azimuth) / 2;
            azimuth = lastAzimuth;

            boolean isLand = false;
            try {
                isLand = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE; //当前是否是横屏
            } catch (Exception e) {
                isLand = false;
            }
            // Device rotation in degrees (0–359), tracked by onOrientationChanged.
            int orientation = lastOrientation;
            try {
                if (isLand) {

                    // In landscape the heading is shifted by the screen rotation band and kept in
                    // [0, 360). For example, with rotation 90 and azimuth 100, (100 + 270) % 360
                    // gives 10.
                    if (orientation > 45 && orientation <= 135) { // 270

                        azimuth = (azimuth + 270) % 360;
                    } else if (orientation > 135 && orientation <= 225) { // 180
                        azimuth = (azimuth + 180) % 360;
                    } else if (orientation > 225 && orientation < 315) { // 90
                        azimuth = (azimuth + 90) % 360;
                    }

                }
                // Iterates over a copy so a callback can register or unregister during dispatch
                // without a ConcurrentModificationException.
                List<OrientationCallback> temp = new ArrayList<OrientationCallback>();
                temp.addAll(callbacks);
                for (OrientationCallback callback : temp) {
                    if (callback == null) {
                        continue;
                    }
                    callback.onOrientation(azimuth, pictch, roll);
                }
            } catch (OutOfMemoryError e) {
            } catch (ArrayIndexOutOfBoundsException ignored) {

            }
        }
    }


    @Override
    public void onOrientationChanged(int orientation) {
        // Negative values (unknown, e.g. device lying flat) are ignored, so the last known
        // rotation is kept.
        if (orientation >= 0) {
            lastOrientation = orientation;
        }
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
