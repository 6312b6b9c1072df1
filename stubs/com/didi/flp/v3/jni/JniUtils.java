// Stand-in for the fusion (VDR/ESKF) and drift engine (native JNI library, no registry serves
// it). It keeps the engine's state and counts its inputs; while started, each GPS fix comes back
// through NativeUtils as a fused DLocation ("gps" source, fusion status 1: the system's raw GPS).
// The drift model answers 0 (no drift) while started and -1 otherwise.
package com.didi.flp.v3.jni;

import android.location.Location;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

public final class JniUtils {
    private static volatile boolean initialized;
    private static volatile boolean started;
    private static volatile boolean driftStarted;
    private static volatile int accelerationCount;
    private static volatile int gyroscopeCount;
    private static volatile int orderStage = -1;
    private static volatile byte[] routeData = new byte[0];

    private JniUtils() {
    }

    public static void initWrapper(int mode, boolean debug, boolean minSystem, boolean useGnss, int fusionVersion, boolean is84) {
        initialized = true;
    }

    public static void startVDR() {
        started = initialized;
    }

    public static void stopVDR() {
        started = false;
    }

    public static boolean isStarted() {
        return started;
    }

    public static void setEphFilePath(String path) {
    }

    public static void setGNSSMeasurements(String measurements) {
    }

    public static void updateAcceleration(float[] values, long timestamp, long sensorTimestamp) {
        accelerationCount++;
    }

    public static void updateGyroscope(float[] values, long timestamp, long sensorTimestamp) {
        gyroscopeCount++;
    }

    public static int getAccelerationCount() {
        return accelerationCount;
    }

    public static int getGyroscopeCount() {
        return gyroscopeCount;
    }

    public static void updateGps(Location location) {
        if (!started || location == null) {
            return;
        }
        DLocation fused = new DLocation();
        fused.setLatitude(location.getLatitude());
        fused.setLongitude(location.getLongitude());
        fused.setAltitude(location.getAltitude());
        fused.setAccuracy(location.getAccuracy());
        fused.setBearing(location.getBearing());
        fused.setSpeed(location.getSpeed());
        fused.setTime(location.getTime());
        fused.setSource("gps");
        DLocationExtraVDRInfo info = new DLocationExtraVDRInfo();
        info.setFusionStatus(1);
        fused.putDLocationExtra(info);
        NativeUtils.onFuseLocChanged(fused);
    }

    public static void setNaviStopInfo(int flag) {
    }

    public static void setRGData(byte[] data) {
        routeData = data == null ? new byte[0] : data;
    }

    public static byte[] getRouteData() {
        return routeData;
    }

    public static void updateRouteIds(long[] allRouteIds, long currentRouteId) {
    }

    public static void setOrderStage(int stage) {
        orderStage = stage;
    }

    public static int getOrderStage() {
        return orderStage;
    }

    public static void setDidiWifiLocation(DidiWifiLocation location) {
    }

    public static void setOrderIdInfo(int orderStartFlag, String orderId) {
    }

    public static void setDeviceModel(String model) {
    }

    public static void startDriftModel(String paramsPath, String modelPath) {
        driftStarted = true;
    }

    public static void stopDriftModel() {
        driftStarted = false;
    }

    public static int updateGpsForDrift(Location location) {
        return driftStarted ? 0 : -1;
    }

    public static void updateWifiLocationForDrift(DidiWifiLocation location) {
    }
}
