package com.didi.sdk.map.common.base.widget;

/** The POI marker's selection callback. */
public class CommonPoiSelectMarkerView {
    public interface OnSelectedListener {
        /**
         * HpCommonPoiMarker calls this after it has already marked itself selected.
         */
        void onSelected();
    }
}
