/*
 * Parses JSON text into the given class with a fresh Gson each call.
 */
package com.didi.map.sdk.assistant.action;

import com.google.gson.Gson;

public class JsonUtils {
    public static <T> T fromJson(String data, Class<T> cls) {
        Gson g = new Gson();
        return g.fromJson(data, cls);
    }

}
