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

    /** A place to navigate to. */
    class NavInfo {
        /**
         * Fields are final and set only by the constructor, so a NavInfo never changes.
         */
        public final String name;
        public final double lat;
        public final double lng;

        public NavInfo(String name, double lat, double lng) {
            this.name = name;
            this.lat = lat;
            this.lng = lng;
        }
    }
}
