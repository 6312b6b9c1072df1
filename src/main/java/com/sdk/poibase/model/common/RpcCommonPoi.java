package com.sdk.poibase.model.common;

import java.io.Serializable;

/**
 * A common address (home or company) of the user.
 */
public class RpcCommonPoi implements Serializable, Cloneable {
    public int type;
    public String name;
    public String displayName;
    public String address;
    public String addressDetail;
    public double latitude;
    public double longitude;
    public int cityId;
    public String cityName;
    public String poi_id;
    public int countryID;
    public String countryCode;
    public String searchId;
    public String srcTag;

    /** A field-by-field copy. */
    public RpcCommonPoi copy() {
        try {
            // All fields are strings or primitives, so the shallow copy shares nothing mutable.
            return (RpcCommonPoi) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
