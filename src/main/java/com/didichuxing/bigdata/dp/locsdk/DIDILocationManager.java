package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.Location;

import com.didi.flp.FusionLocationProvider;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;

/**
 * The location SDK's entry: starts and stops fused location and answers the last location.
 */
public final class DIDILocationManager {
    /**
     * volatile, so the double-checked getInstance never hands out a half-built instance.
     */
    private static volatile DIDILocationManager instance;

    private final Context context;

    private DIDILocationManager(Context context) {
        // The application context is kept, so an activity passed in is not held.
        this.context = context.getApplicationContext();
        DAppContextCache.INSTANCE.setApplicationContext(this.context);
    }

    /**
     * Only the first call's context counts; later ones are ignored.
     */
    public static DIDILocationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DIDILocationManager.class) {
                if (instance == null) {
                    instance = new DIDILocationManager(context);
                }
            }
        }
        return instance;
    }

    public void start() {
        FusionLocationProvider.getInstance(context).start();
    }

    public void stop() {
        FusionLocationProvider.getInstance(context).stop();
    }

    /** The last fused location, null before the first one. */
    public DIDILocation getLastKnownLocation() {
        DLocation last = FusionLocationProvider.getInstance(context).getLastLocation();
        if (last == null) {
            return null;
        }
        // The source also serves as the Location's provider name.
        Location location = new Location(last.getSource());
        location.setLatitude(last.getLatitude());
        location.setLongitude(last.getLongitude());
        location.setAltitude(last.getAltitude());
        location.setAccuracy(last.getAccuracy());
        location.setBearing(last.getBearing());
        location.setSpeed(last.getSpeed());
        location.setTime(last.getTime());
        // The coordinate type here is always 0, and localTime is this call's time, not the fix
        // time.
        return DIDILocation.fromLocation(location, last.getSource(), 0, System.currentTimeMillis());
    }
}
