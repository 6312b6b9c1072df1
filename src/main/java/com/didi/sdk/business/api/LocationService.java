package com.didi.sdk.business.api;

/**
 * The driver's last known place, as the location SDK reports it.
 */
public final class LocationService {
    private static final LocationService INSTANCE = new LocationService();

    /**
     * Each field is volatile on its own, so a reader may see a new latitude with an old longitude.
     */
    private volatile double latitude;
    private volatile double longitude;
    private volatile String cityName = "";

    public static LocationService getInstance() {
        return INSTANCE;
    }

    public void update(double latitude, double longitude, String cityName) {
        this.latitude = latitude;
        this.longitude = longitude;
        // A null name is stored as empty, so getCityName never returns null.
        this.cityName = cityName == null ? "" : cityName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCityName() {
        return cityName;
    }
}
