package com.didichuxing.bigdata.dp.locsdk.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A fused location as the fusion engine hands it out, with extra info keyed by its class name.
 */
public class DLocation {
    private double latitude;
    private double longitude;
    private double altitude;
    private float accuracy;
    private float bearing;
    private float speed;
    private long time;
    private String source = "";
    /**
     * Keyed by the extra's runtime class name, so there is one extra per class. A later put of the
     * same class replaces the earlier one.
     */
    private final Map<String, DLocationExtra> dLocationExtraMap = new ConcurrentHashMap<>();

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        // Null is stored as empty, so getSource never returns null.
        this.source = source == null ? "" : source;
    }

    public Map<String, DLocationExtra> getDLocationExtraMap() {
        return dLocationExtraMap;
    }

    public void putDLocationExtra(DLocationExtra extra) {
        // A null extra throws here, because its class is read for the key.
        dLocationExtraMap.put(extra.getClass().getName(), extra);
    }

    @SuppressWarnings("unchecked")
    public <T extends DLocationExtra> T getDLocationExtra(Class<T> type) {
        DLocationExtra extra = dLocationExtraMap.get(type.getName());
        // Null when no extra of exactly this class was put. A subclass instance sits under its own
        // class name, so asking for its parent type finds nothing.
        return type.isInstance(extra) ? (T) extra : null;
    }
}
