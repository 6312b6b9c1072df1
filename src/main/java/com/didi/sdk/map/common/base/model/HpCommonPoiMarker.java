package com.didi.sdk.map.common.base.model;

import com.didi.sdk.map.common.base.widget.CommonPoiSelectMarkerView;
import com.sdk.poibase.model.RpcPoi;

/** A POI marker on the map; selecting it reports back once it shows as selected. */
public class HpCommonPoiMarker {
    private final RpcPoi poi;
    private boolean selected;

    public HpCommonPoiMarker(RpcPoi poi) {
        this.poi = poi;
    }

    public RpcPoi getPoi() {
        return poi;
    }

    public boolean isSelected() {
        return selected;
    }

    public void select(CommonPoiSelectMarkerView.OnSelectedListener listener) {
        // Set before the listener runs, so isSelected() is already true inside onSelected; nothing
        // here clears it.
        selected = true;
        if (listener != null) {
            listener.onSelected();
        }
    }
}
