package com.didi.sdk.map.common.poi.layer;

import com.sdk.poibase.model.RpcPoi;

/** The map's layer of POIs; hands a tapped POI to its click listener. */
public class PoiLayer {
    public interface OnPoiClickListener {
        void onPoiClick(RpcPoi poi);
    }

    private OnPoiClickListener listener;

    public void setOnPoiClickListener(OnPoiClickListener listener) {
        // Only one listener is kept. A later call replaces it, and null drops taps.
        this.listener = listener;
    }

    public void onPoiTapped(RpcPoi poi) {
        if (listener != null) {
            listener.onPoiClick(poi);
        }
    }
}
