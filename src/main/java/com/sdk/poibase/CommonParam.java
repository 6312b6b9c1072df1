package com.sdk.poibase;

import android.content.Context;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The parameters every address request carries: the caller, the product and where the user is.
 */
public class CommonParam implements Serializable, Cloneable {
    public String callerId;
    public int productid;
    /**
     * Defaults: the "dmap" map and gcj02 coordinates.
     */
    public String mapType = "dmap";
    public String coordinate_type = "gcj02";
    public boolean isGlobalRequest;
    public RpcPoiBaseInfo currentAddress;

    /**
     * A new map on each call; a null caller id goes in as null, app_pkg needs a context, lat and
     * lng need a current address.
     */
    public Map<String, Object> getCommonParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("caller_id", callerId);
        params.put("product_id", productid);
        params.put("map_type", mapType);
        params.put("coordinate_type", coordinate_type);
        if (context != null) {
            params.put("app_pkg", context.getPackageName());
        }
        if (currentAddress != null) {
            params.put("lat", currentAddress.lat);
            params.put("lng", currentAddress.lng);
        }
        return params;
    }
}
