package com.didi.sdk.business.api;

/**
 * The driver's current city and position, as the location code last reported them.
 */
public final class CityInfo {
    private static final CityInfo INSTANCE = new CityInfo();

    private volatile int cityId;
    private volatile double lat;
    private volatile double lng;

    private CityInfo() {
    }

    public static CityInfo getInstance() {
        return INSTANCE;
    }

    public void update(int cityId, double lat, double lng) {
        this.cityId = cityId;
        this.lat = lat;
        this.lng = lng;
    }

    public int getCityId() {
        return cityId;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
