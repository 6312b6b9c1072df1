package com.didi.sdk.business.api;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;

/**
 * The driver's last fused location, for code that only needs where the car is now.
 */
public final class DriverLocationSource {
    private static final DriverLocationSource INSTANCE = new DriverLocationSource();

    private DriverLocationSource() {
    }

    public static DriverLocationSource instance() {
        return INSTANCE;
    }

    /** Null before the first fix. */
    public Location currentLocation() {
        // Reads the location manager's cached fix on each call and keeps nothing here, so each
        // call sees the latest fix.
        DIDILocation last = DIDILocationManager.getInstance(AppContextProvider.getInstance().getContext())
                .getLastKnownLocation();
        return last == null ? null : new Location(last.getLatitude(), last.getLongitude());
    }

    /**
     * Holds only the two coordinates, so callers never hold the SDK's location object.
     */
    public static final class Location {
        public final double lat;
        public final double lng;

        public Location(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }
}
