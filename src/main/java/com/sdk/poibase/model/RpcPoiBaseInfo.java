package com.sdk.poibase.model;

import com.sdk.poibase.model.poi.PoiTag;

import java.io.Serializable;
import java.util.List;

/**
 * A place's basic facts: name, address, position, city and tags.
 */
public class RpcPoiBaseInfo implements Serializable {
    public String poi_id;
    public String displayname;
    public String address;
    public String addressAll;
    /**
     * lat and lng both 0 are read by RpcPoi as no position.
     */
    public double lat;
    public double lng;
    public int city_id;
    public String city_name;
    public int countryId;
    public String countryCode;
    public String srctag;
    public String coordinate_type;
    public int is_recommend_absorb;
    public List<PoiTag> poi_tag;
}
