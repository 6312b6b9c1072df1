package com.kf.universal.base.utils;

import com.google.gson.Gson;

/**
 * Gson parsing that never throws: bad or empty JSON gives null.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T objectFromJson(String json, Class<T> clazz) {
        try {
            // Null or empty json, and any parse error, all give null.
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
