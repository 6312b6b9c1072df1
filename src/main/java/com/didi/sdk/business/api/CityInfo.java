package com.didi.sdk.business.api;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The driver's current city and position, as the location code last reported them; listeners hear
 * each change of the city.
 */
public final class CityInfo {
    private static final CityInfo INSTANCE = new CityInfo();

    private final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();
    private volatile int cityId;
    private volatile double lat;
    private volatile double lng;

    private CityInfo() {
    }

    public static CityInfo getInstance() {
        return INSTANCE;
    }

    public void update(int cityId, double lat, double lng) {
        // Listeners run only when the city id differs; an update that only moves the position is
        // silent. The id starts at 0, so a first update with city 0 notifies no one.
        boolean changed = this.cityId != cityId;
        // Fields are written one by one, so a reader may see the new city with the old position.
        this.cityId = cityId;
        this.lat = lat;
        this.lng = lng;
        if (changed) {
            // Listeners run synchronously on the caller's thread.
            for (Runnable listener : listeners) {
                listener.run();
            }
        }
    }

    public void addCityChangedListener(Runnable listener) {
        // Adding the same listener twice keeps one entry.
        listeners.addIfAbsent(listener);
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
