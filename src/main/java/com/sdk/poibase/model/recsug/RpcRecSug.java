package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Recommended and suggested places, with the user's home and company.
 */
public class RpcRecSug implements Serializable {
    public String search_id;
    /**
     * Home and company stay apart from rec_poi_list.
     */
    public RpcPoi home_poi;
    public RpcPoi company_poi;
    public ArrayList<RpcPoi> rec_poi_list;
}
