package com.sdk.poibase.model;

import java.io.Serializable;
import java.util.List;

/**
 * A place as the address service returns it.
 */
public class RpcPoi implements Serializable {
    public RpcPoiBaseInfo base_info;
    public RpcPoiExtendInfo extend_info;
    public String searchId;
    public List<RpcPoi> sub_poi_list;

    /** Whether the place has a name and a position. */
    public boolean isValid() {
        // Also needs a display name that is not null and not empty.
        return isBaseInfoValid() && base_info.displayname != null && !base_info.displayname.isEmpty();
    }

    /**
     * A place at exactly 0,0 counts as having no position; one zero alone is fine.
     */
    public boolean isBaseInfoValid() {
        return base_info != null && !(base_info.lat == 0 && base_info.lng == 0);
    }
}
