package com.didi.sdk.map.mappoiselect.adsorb;

/** Whether the server decides the pin's adsorption. */
public final class AdsorbConfig {
    private static boolean byServer;

    private AdsorbConfig() {
    }

    /**
     * Static, so shared across the process; false by default.
     */
    public static boolean getByServer() {
        return byServer;
    }
}
