// Stand-in for the map/navigation engine SDK (no registry serves it): the map vendors the common map layer can run on.
package com.didi.common.map;

public enum MapVendor {
    DIDI, GOOGLE, TENCENT, DMAP_ONLY
}
