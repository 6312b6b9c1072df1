package com.didi.sdk.business.api;

/**
 * Map types the business layer hands around.
 */
public interface MapServiceProvider {

    /** A named place. */
    interface Poi {
        String getName();

        double getLat();

        double getLng();
    }
}
