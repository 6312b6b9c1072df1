package com.didichuxing.tracklib.component.http;

/**
 * The clock that track times are read from.
 */
public class NetworkClock {

    /**
     * Reads the device clock, so changing the device time moves it.
     */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
