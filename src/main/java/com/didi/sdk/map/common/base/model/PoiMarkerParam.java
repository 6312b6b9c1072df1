package com.didi.sdk.map.common.base.model;

import com.didi.common.map.Map;

/** What the POI click handlers work on: the map. */
public class PoiMarkerParam {
    private final Map map;

    public PoiMarkerParam(Map map) {
        this.map = map;
    }

    /**
     * May be null, since the constructor does not check.
     */
    public Map getMap() {
        return map;
    }
}
