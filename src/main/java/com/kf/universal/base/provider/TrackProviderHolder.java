/*
 * Static process-wide slot for one TrackParamProvider: the getter returns null until set, and each
 * set replaces the earlier provider, so callers must check for null before asking for page names
 * or parameters.
 */
package com.kf.universal.base.provider;

import com.kf.universal.base.jsbridge.api.TrackParamProvider;

public class TrackProviderHolder {

    private static TrackParamProvider trackParamProvider;

    public static TrackParamProvider getTrackParamProvider() {
        return trackParamProvider;
    }

    public static void setTrackParamProvider(TrackParamProvider param) {
        trackParamProvider = param;
    }

}
