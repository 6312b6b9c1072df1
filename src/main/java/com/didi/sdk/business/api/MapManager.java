package com.didi.sdk.business.api;

import com.didi.map.sug.business.data.SugDriverInfo;

/**
 * The app's map: set up once with a {@link MapConfig}; each search asks it for the driver's
 * facts anew.
 */
public final class MapManager {
    private static final MapManager INSTANCE = new MapManager();

    private volatile MapConfig config;

    public static MapManager getInstance() {
        return INSTANCE;
    }

    public void init(MapConfig config) {
        this.config = config;
    }

    /** The driver's facts for a search, or null before the map is set up. */
    public SugDriverInfo getDriverInfo() {
        // Read once into a local, so a concurrent init can't swap the config between the null
        // check and the call.
        MapConfig current = config;
        return current == null ? null : current.getDriverInfoProvider().getDriverInfo();
    }
}
