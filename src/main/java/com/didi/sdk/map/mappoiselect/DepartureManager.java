package com.didi.sdk.map.mappoiselect;

/** State of the departure pin shared by the departure screens. */
public final class DepartureManager {
    private static final DepartureManager INSTANCE = new DepartureManager();
    private int absorbTimes;

    private DepartureManager() {
    }

    public static DepartureManager getInstance() {
        return INSTANCE;
    }

    /** How often the pin was adsorbed to a recommended spot so far. */
    public int getAbsorbTimes() {
        // There is one shared instance, so every departure screen reads the same count; it starts
        // at zero.
        return absorbTimes;
    }
}
