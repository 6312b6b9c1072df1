// Stand-in for the remote toggle SDK: a toggle's experiment, its parameters as JSON. A parameter
// is read as the type of the caller's default; a missing or unreadable one gives the default.
package com.didichuxing.apollo.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class Experiment {
    private final String hitGroup;
    private final JSONObject params;

    public Experiment(String hitGroup, JSONObject params) {
        this.hitGroup = hitGroup == null ? "" : hitGroup;
        this.params = params == null ? new JSONObject() : params;
    }

    public String getHitGroup() {
        return hitGroup;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        Object value = params.opt(key);
        if (value == null || value == JSONObject.NULL) {
            return defaultValue;
        }
        try {
            if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(value instanceof Number ? ((Number) value).intValue()
                        : Integer.parseInt(value.toString().trim()));
            } else if (defaultValue instanceof Long) {
                return (T) Long.valueOf(value instanceof Number ? ((Number) value).longValue()
                        : Long.parseLong(value.toString().trim()));
            } else if (defaultValue instanceof Float) {
                return (T) Float.valueOf(value instanceof Number ? ((Number) value).floatValue()
                        : Float.parseFloat(value.toString().trim()));
            } else if (defaultValue instanceof Double) {
                return (T) Double.valueOf(value instanceof Number ? ((Number) value).doubleValue()
                        : Double.parseDouble(value.toString().trim()));
            } else if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(value instanceof Boolean ? (Boolean) value
                        : "true".equalsIgnoreCase(value.toString()) || "1".equals(value.toString()));
            } else if (defaultValue instanceof String) {
                return (T) value.toString();
            }
            return (T) value;
        } catch (NumberFormatException | ClassCastException e) {
            return defaultValue;
        }
    }

    public int getInt(String key, int defaultValue) {
        return getParam(key, defaultValue);
    }

    public int getIntValue(String key, int defaultValue) {
        return getParam(key, defaultValue);
    }

    public String getStringValue(String key, String defaultValue) {
        return getParam(key, defaultValue);
    }

    public String getStringParam(String key, String defaultValue) {
        return getParam(key, defaultValue);
    }

    /** Same as {@link #getParam(String, Object)}. */
    public <T> T hundredseventysevenikpsbxm(String key, T defaultValue) {
        return getParam(key, defaultValue);
    }

    /** The experiment as the server sends it: {"params": {...}}. */
    public JSONObject hundredseventysevenguhjdjtny() {
        JSONObject json = new JSONObject();
        try {
            json.put("params", params);
        } catch (JSONException ignored) {
            // a constant key never fails
        }
        return json;
    }
}
