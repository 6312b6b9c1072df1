package com.sdk.poibase.model.city;

import java.io.Serializable;

/**
 * A city: id and name.
 */
public class RpcCity implements Serializable {
    /**
     * An int id, unlike the string ids of fences and stations.
     */
    public int cityId;
    public String name;
}
