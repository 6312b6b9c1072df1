package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

/**
 * A location as the location SDK hands it to the app: coordinates, provider and times.
 */
public class DIDILocation {
    /**
     * Set only in fromLocation; with no setters, a built instance doesn't change.
     */
    private double latitude;
    private double longitude;
    private double altitude;
    private float accuracy;
    private float bearing;
    private float speed;
    private String provider;
    private int coordinateType;
    private long localTime;
    private long time;

    /**
     * Takes the values at this moment; later changes to location don't show.
     */
    public static DIDILocation fromLocation(Location location, String provider, int coordinateType, long localTime) {
        DIDILocation result = new DIDILocation();
        result.latitude = location.getLatitude();
        result.longitude = location.getLongitude();
        result.altitude = location.getAltitude();
        result.accuracy = location.getAccuracy();
        result.bearing = location.getBearing();
        result.speed = location.getSpeed();
        result.time = location.getTime();
        // The provider comes from the argument, not from location.getProvider().
        result.provider = provider;
        result.coordinateType = coordinateType;
        // localTime is the caller's clock; time is the fix time taken from location.
        result.localTime = localTime;
        return result;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public float getBearing() {
        return bearing;
    }

    public float getSpeed() {
        return speed;
    }

    public String getProvider() {
        return provider;
    }

    public int getCoordinateType() {
        return coordinateType;
    }

    public long getLocalTime() {
        return localTime;
    }

    public long getTime() {
        return time;
    }
}
