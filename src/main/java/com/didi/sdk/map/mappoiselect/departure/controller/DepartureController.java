package com.didi.sdk.map.mappoiselect.departure.controller;

import com.sdk.poibase.model.RpcPoi;

/** Refreshes the departure once the pin has settled on the map. */
public interface DepartureController {
    RpcPoi getDepartureAddress();

    boolean shouldRefresh();

    void refresh();
}
