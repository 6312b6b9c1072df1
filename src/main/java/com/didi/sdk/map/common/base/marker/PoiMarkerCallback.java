package com.didi.sdk.map.common.base.marker;

import com.sdk.poibase.model.RpcPoi;

/** Clicks on a POI marker. */
public interface PoiMarkerCallback {
    void onMarkerClick(ClickResult ret);

    /**
     * Holds the clicked POI unchanged; a null POI is passed through.
     */
    class ClickResult {
        private final RpcPoi poi;

        public ClickResult(RpcPoi poi) {
            this.poi = poi;
        }

        public RpcPoi getPoi() {
            return poi;
        }
    }
}
