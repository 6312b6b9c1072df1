package com.didi.hawiinav.location;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The locations that navigation follows; a replay feeds simulated ones in the place of GPS.
 */
public final class NaviLocationManager {
    /** Receives each location that navigation follows. */
    public interface LocationListener {
        void onLocationChanged(DIDILocation location);
    }

    private static final NaviLocationManager INSTANCE = new NaviLocationManager();

    /**
     * Copy-on-write, so listeners may add or remove themselves during a dispatch. Each loop walks
     * the set as it was when the loop began.
     */
    private final CopyOnWriteArraySet<LocationListener> listeners = new CopyOnWriteArraySet<>();
    private volatile DIDILocation lastLocation;

    public static NaviLocationManager getInstance() {
        return INSTANCE;
    }

    public void addListener(LocationListener listener) {
        listeners.add(listener);
    }

    public void removeListener(LocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * null until the first simulated location arrives.
     */
    public DIDILocation getLastLocation() {
        return lastLocation;
    }

    /**
     * The location is stored before any listener runs, so getLastLocation inside a callback
     * returns the new one. Listeners run on the caller's thread.
     */
    public void simulateLocation(DIDILocation location) {
        lastLocation = location;
        for (LocationListener listener : listeners) {
            listener.onLocationChanged(location);
        }
    }
}
