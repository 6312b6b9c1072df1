package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Reads the system GPS while any listener is added and hands each fix to the listeners.
 */
public final class GpsManager implements LocationListener {
    public interface GPSListener {
        void onGpsLocationChanged(Location location);
    }

    private static final GpsManager INSTANCE = new GpsManager();

    private final CopyOnWriteArraySet<GPSListener> listeners = new CopyOnWriteArraySet<>();
    private LocationManager locationManager;
    private boolean requesting;

    public static GpsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        // Only the first non-null context counts; later calls do nothing.
        if (locationManager == null && context != null) {
            locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }
    }

    @SuppressLint("MissingPermission")
    public synchronized void addGpsListener(GPSListener listener) {
        listeners.add(listener);
        // Updates start with the first listener only. Before init, listeners are added but no
        // updates start.
        if (!requesting && locationManager != null) {
            try {
                // At most one fix a second, no distance filter, delivered on the main thread.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this, Looper.getMainLooper());
                requesting = true;
            } catch (SecurityException | IllegalArgumentException e) {
                // A refused request leaves requesting false, so the next added listener tries
                // again.
                requesting = false;
            }
        }
    }

    public synchronized void removeGpsListener(GPSListener listener) {
        listeners.remove(listener);
        // Updates stop only when the last listener is removed.
        if (listeners.isEmpty() && requesting) {
            locationManager.removeUpdates(this);
            requesting = false;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // The copy-on-write set lets a listener add or remove listeners during this loop.
        for (GPSListener listener : listeners) {
            listener.onGpsLocationChanged(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
