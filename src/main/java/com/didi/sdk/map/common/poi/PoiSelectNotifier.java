package com.didi.sdk.map.common.poi;

import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.RpcPoi;

import java.util.concurrent.CopyOnWriteArrayList;

/** Tells every registered listener which POI the user selected on the map. */
public final class PoiSelectNotifier {
    public interface OnPoiSelectedListener {
        void onPoiSelected(RpcPoi poi, boolean fromMarker, LatLng latLng, String provider, String operation, String source);
    }

    private static final PoiSelectNotifier INSTANCE = new PoiSelectNotifier();
    /**
     * Copy-on-write lets listeners add or remove themselves while a notification runs; that pass
     * keeps its snapshot.
     */
    private final CopyOnWriteArrayList<OnPoiSelectedListener> listeners = new CopyOnWriteArrayList<>();

    private PoiSelectNotifier() {
    }

    public static PoiSelectNotifier getInstance() {
        return INSTANCE;
    }

    public void addListener(OnPoiSelectedListener listener) {
        // Registering the same listener twice still gives one call.
        listeners.addIfAbsent(listener);
    }

    public void removeListener(OnPoiSelectedListener listener) {
        listeners.remove(listener);
    }

    public void notifyPoiSelected(RpcPoi poi, boolean fromMarker, LatLng latLng, String provider, String operation, String source) {
        // Runs on the caller's thread in registration order; a listener that throws stops the
        // rest.
        for (OnPoiSelectedListener listener : listeners) {
            listener.onPoiSelected(poi, fromMarker, latLng, provider, operation, source);
        }
    }
}
