package com.didichuxing.bigdata.dp.locsdk.common;

/**
 * A Wi-Fi location fix handed to the fusion engine.
 */
public class DidiWifiLocation {
    public double latitude;
    public double longitude;
    public float accuracy;
    public long timestamp;

    /**
     * Stores the values as given; nothing bounds the coordinates or the accuracy.
     */
    public DidiWifiLocation(double latitude, double longitude, float accuracy, long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.timestamp = timestamp;
    }
}
