// Stand-in for the toggle SDK's experiment (outside code, not served by any registry): the
// parameters of a toggle, read with a fallback for a missing or mistyped value.
package com.didichuxing.apollo.sdk;

import java.util.Map;

public class Experiment {
    private final Map<String, Object> params;

    public Experiment(Map<String, Object> params) {
        this.params = params;
    }

    public int getParam(String key, int defaultValue) {
        Object value = params.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException ignored) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public String getParam(String key, String defaultValue) {
        Object value = params.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }
}
