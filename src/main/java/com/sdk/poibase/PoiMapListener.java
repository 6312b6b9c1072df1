package com.sdk.poibase;

import android.content.Context;

public interface PoiMapListener {

    void onLocation(Context context, double lng, double lat, String text);

    /**
     * Defaults to not intercepting, so implementers need only onLocation.
     */
    /** Asked to sign the user in, from the host activity at the user's position. */
    default void login(android.app.Activity host, double lat, double lng, String packageName) {
    }

    default boolean shouldIntercept() {
        return false;
    }
}
