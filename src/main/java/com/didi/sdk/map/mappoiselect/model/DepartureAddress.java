package com.didi.sdk.map.mappoiselect.model;

import com.sdk.poibase.model.RpcPoi;

/** The departure the pin settled on, and why it moved there. */
public class DepartureAddress {
    private final RpcPoi address;
    private final String moveReason;
    private final String adsorbType;

    /**
     * Kept as given and never changed; null is not rejected for any field.
     */
    public DepartureAddress(RpcPoi address, String moveReason, String adsorbType) {
        this.address = address;
        this.moveReason = moveReason;
        this.adsorbType = adsorbType;
    }

    public RpcPoi getAddress() {
        return address;
    }

    public String getMoveReason() {
        return moveReason;
    }

    public String getAdsorbType() {
        return adsorbType;
    }
}
