package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * A station (airport, railway) that a place belongs to.
 */
public class StationInfo implements Serializable {
    /**
     * A string id, unlike RpcCity's int id.
     */
    public String stationId;
    public String name;
}
