package com.didi.sdk.map.common.base.poi.model;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.common.poi.PoiSelectNotifier;
import com.didi.sdk.map.hundredseventysevenikpsbxm.MapInfoManager;
import com.sdk.poibase.model.RpcPoi;

/** A POI waiting to be reported as selected once its marker shows. */
public class SelectedPoi {
    private final RpcPoi poi;
    private final boolean notify;
    private final String operation;
    private final String source;

    public SelectedPoi(RpcPoi poi, boolean notify, String operation, String source) {
        this.poi = poi;
        this.notify = notify;
        this.operation = operation;
        this.source = source;
    }

    public RpcPoi getPoi() {
        return poi;
    }

    /**
     * notifySelected() sends regardless of this flag.
     */
    public boolean shouldNotify() {
        return notify;
    }

    public void notifySelected() {
        // Needs poi and its base_info to be non-null. fromMarker is always true, and the provider
        // is read at notify time, not at construction.
        LatLng latLng = new LatLng(poi.base_info.lat, poi.base_info.lng);
        PoiSelectNotifier.getInstance().notifyPoiSelected(poi, true, latLng,
                MapInfoManager.getInstance().getProviderValue(), operation, source);
    }
}
