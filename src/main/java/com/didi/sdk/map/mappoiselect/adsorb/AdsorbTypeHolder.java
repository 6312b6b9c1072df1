package com.didi.sdk.map.mappoiselect.adsorb;

/** The kind of the pin's latest adsorption, as reported in tracking. */
public final class AdsorbTypeHolder {
    private static String absorbType = "";

    private AdsorbTypeHolder() {
    }

    public static String getAbsorbType() {
        // Starts as an empty string rather than null.
        return absorbType;
    }
}
