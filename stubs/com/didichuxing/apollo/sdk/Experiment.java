// Stand-in for the toggle SDK's experiment (see Apollo): the JSON {"name", "params"} of a toggle;
// getParam returns a param converted to the default's type, or the default when absent.
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public class Experiment {
    private final JSONObject json;

    Experiment(JSONObject json) {
        this.json = json;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        JSONObject params = json.optJSONObject("params");
        Object value = params == null ? null : params.opt(key);
        if (value == null || value == JSONObject.NULL) {
            return defaultValue;
        }
        if (defaultValue == null) {
            return (T) value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (defaultValue instanceof Integer) return (T) Integer.valueOf(number.intValue());
            if (defaultValue instanceof Long) return (T) Long.valueOf(number.longValue());
            if (defaultValue instanceof Float) return (T) Float.valueOf(number.floatValue());
            if (defaultValue instanceof Double) return (T) Double.valueOf(number.doubleValue());
        }
        if (defaultValue instanceof String) {
            return (T) String.valueOf(value);
        }
        return defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
    }

    /** getParam under its short name. */
    public Object hundredseventysevenikpsbxm(String key, Object defaultValue) {
        return getParam(key, defaultValue);
    }

    /** The whole experiment JSON. */
    public JSONObject hundredseventysevenguhjdjtny() {
        return json;
    }
}
