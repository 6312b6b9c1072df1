package com.kf.universal.base.track;

import com.kf.universal.base.jsbridge.provider.TrackProvider;

/**
 * Holds the TrackProvider the embedding app set.
 */
public class TrackCallbackHolder {
    /**
     * Null until setTrackProvider is called; a later call replaces the earlier provider.
     */
    private static TrackProvider trackProvider;

    public static TrackProvider getTrackProvider() {
        return trackProvider;
    }

    public static void setTrackProvider(TrackProvider provider) {
        trackProvider = provider;
    }
}
