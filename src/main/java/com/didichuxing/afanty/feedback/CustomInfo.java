package com.didichuxing.afanty.feedback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Custom fields that the host adds to every feedback.
 */
public class CustomInfo {

    private static final Map<String, Object> INFO = new ConcurrentHashMap<>();

    /**
     * Returns the live map, not a copy. ConcurrentHashMap throws NullPointerException on a null
     * key or value.
     */
    public static Map<String, Object> get() {
        return INFO;
    }
}
