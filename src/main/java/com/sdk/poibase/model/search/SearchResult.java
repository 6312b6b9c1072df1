package com.sdk.poibase.model.search;

import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The places a search found.
 */
public class SearchResult implements Serializable {
    /**
     * The id of the search that produced these places.
     */
    public String searchId;
    /**
     * Left null unless assigned; no list is created here.
     */
    public ArrayList<RpcPoi> result;
}
