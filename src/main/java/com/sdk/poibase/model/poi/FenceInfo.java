package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * The fence (area) that recommendations are limited to.
 */
public class FenceInfo implements Serializable {
    /**
     * A string id, unlike RpcCity's int id.
     */
    public String fenceId;
    public String name;
}
