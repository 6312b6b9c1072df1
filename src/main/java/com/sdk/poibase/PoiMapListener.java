package com.sdk.poibase;

import android.content.Context;

public interface PoiMapListener {

    void onLocation(Context context, double lng, double lat, String text);

    /**
     * Defaults to not intercepting, so implementers need only onLocation.
     */
    default boolean shouldIntercept() {
        return false;
    }
}
