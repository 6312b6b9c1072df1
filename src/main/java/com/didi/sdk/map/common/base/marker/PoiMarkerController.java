package com.didi.sdk.map.common.base.marker;

import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didi.sdk.map.common.base.model.PoiMarkerParam;

/** Drives one POI marker: a click on it selects it. */
public class PoiMarkerController implements PoiMarkerCallback {
    protected final HpCommonPoiMarker marker;

    public PoiMarkerController(PoiMarkerParam param, HpCommonPoiMarker marker) {
        this.marker = marker;
    }

    @Override
    public void onMarkerClick(ClickResult ret) {
        // Without a marker, a click does nothing. Selecting with a null listener reports nothing
        // back.
        if (marker != null) {
            marker.select(null);
        }
    }
}
