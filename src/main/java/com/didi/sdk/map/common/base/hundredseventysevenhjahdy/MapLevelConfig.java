/*
 * Reads map zoom levels and drag adsorption rates from Apollo toggles, falling back to built-in
 * constants when a toggle is off. getMapLevel and getOverlayMapLevel return zoom levels. The two
 * adsorb-rate methods map a drag count to a rate that shrinks as the count grows, and they log it
 * through MapLogger.
 */
package com.didi.sdk.map.common.base.hundredseventysevenhjahdy;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Toggle;

public class MapLevelConfig {
    public static final String TAG = "hundredseventysevenikpsbxm";

    public static final String MIN_MAPLEVEL = "min_maplevel";
    public static final String NORMAL_MAPLEVEL = "normal_maplevel";
    public static final String SHOW_POI_MAPLEVEL = "show_poi_maplevel";

    public static final float FALLBACK_ZOOM = 14.0f;
    public static final float SHOW_POI_DEFAULT_LEVEL = 15f;
    private static final float FIRST_ADSORB_RATE = 0.05f;
    private final static float DEFAULT_ZOOM = 17.0f;

    /**
     * @return the zoom level configured for the given map level key
     */
    public static float getMapLevel(String maplevel) {
        // A null or empty key returns 17 without consulting the toggle.
        if (TextUtils.isEmpty(maplevel)) {
            return DEFAULT_ZOOM;
        }
        Toggle toggle = com.didichuxing.apollo.sdk.Apollo.
                getToggle("map_dropoff_confirm_bestview_maplevel_Android");
        // Whether or not the toggle is on, the fallback is 17 for normal_maplevel (compared
        // ignoring case) and 14 for any other key. For example, min_maplevel gives 14 when the
        // toggle is off or the experiment lacks that parameter.
        if (toggle.allow()) {
            // The experiment value has to be a Float, or reading it throws ClassCastException.
            return toggle.getExperiment().getParam(maplevel,
                    NORMAL_MAPLEVEL.equalsIgnoreCase(maplevel) ? DEFAULT_ZOOM : FALLBACK_ZOOM);
        } else {
            return NORMAL_MAPLEVEL.equalsIgnoreCase(maplevel) ? DEFAULT_ZOOM : FALLBACK_ZOOM;
        }

    }

    public static float getOverlayMapLevel() {
        Toggle toggle = com.didichuxing.apollo.sdk.Apollo.
                getToggle("map_dropoff_confirm_overlay_maplevel_Android");
        if (toggle.allow()) {
            // When the experiment lacks show_poi_maplevel, the result is 15, the same as with the
            // toggle off.
            return toggle.getExperiment().getParam(SHOW_POI_MAPLEVEL, SHOW_POI_DEFAULT_LEVEL);
        } else {
            return SHOW_POI_DEFAULT_LEVEL;
        }

    }

    public static boolean isRoamFoldStrategyEnabled() {
        return com.didichuxing.apollo.sdk.Apollo.
                getToggle("roam_mapPickUpTitle_foldStrategy").allow();
    }

    /**
     * No toggle is read here: a count of 0 gives 0.05, and every other count, negatives included,
     * gives 0.01.
     */
    public static float getAdsorbRate(int mapdragTimes) {
        float nearestRate;
        if (mapdragTimes == 0) {
            nearestRate = FIRST_ADSORB_RATE;
        } else {
            nearestRate = 0.01f;
        }
        MapLogger.log(TAG, "getAdosorbRate =" + "--nearestRate=" + nearestRate +
                "--mapdragTimes=" + mapdragTimes);
        return nearestRate;
    }

    public static float getSyncDepartureAdsorbRate(int mapdragTimes) {
        // The initial 0.05 is kept when the toggle is off or mapdragTimes is negative.
        float nearestRate = FIRST_ADSORB_RATE;
        Toggle toggle = com.didichuxing.apollo.sdk.Apollo.
                getToggle("map_alter_pickup_point_510");
        if (toggle.allow()) {
            if (mapdragTimes == 0) {
                // Each parameter is a string parsed with Float.parseFloat, which throws on
                // non-numeric text. For example, with the toggle on, a drag count of 3 and no
                // min_range set, the result is 0.0.
                String maxRange = toggle.getExperiment().getParam("max_range", "0.05");
                nearestRate = Float.parseFloat(maxRange);
            } else if (mapdragTimes == 1) {
                String middleRange = toggle.getExperiment().getParam("middle_range", "0.01");
                nearestRate = Float.parseFloat(middleRange);
            } else if (mapdragTimes > 1) {
                String minRange = toggle.getExperiment().getParam("min_range", "0.00");
                nearestRate = Float.parseFloat(minRange);
            }
        }
        // allow() is called again just for this log line.
        MapLogger.log(TAG, "getSyncDepartureAdosorbRate-"+"toggle.allow()=" + toggle.allow()
                + "--nearestRate=" + nearestRate +
                "--mapdragTimes=" + mapdragTimes);
        return  nearestRate;
    }
}
