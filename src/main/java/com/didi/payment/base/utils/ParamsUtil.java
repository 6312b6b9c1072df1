package com.didi.payment.base.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The common request params and the user info ("uid", "city_id") the embedding app sets; each get
 * returns a new mutable copy that the caller adds its own keys to.
 */
public class ParamsUtil {
    private static final Map<String, Object> commonParams = new HashMap<>();
    private static final Map<String, Object> userInfo = new HashMap<>();

    public static HashMap<String, Object> getCommonParams(Context context) {
        synchronized (commonParams) {
            // The copy is taken under the lock, so callers may add keys without changing the
            // shared map or racing a set.
            return new HashMap<>(commonParams);
        }
    }

    public static Map<String, Object> getUserInfo(Context context) {
        synchronized (userInfo) {
            return new HashMap<>(userInfo);
        }
    }

    public static void setCommonParams(Map<String, Object> params) {
        synchronized (commonParams) {
            // A set replaces the whole map, and a null map clears it.
            commonParams.clear();
            if (params != null) {
                commonParams.putAll(params);
            }
        }
    }

    public static void setUserInfo(Map<String, Object> info) {
        synchronized (userInfo) {
            userInfo.clear();
            if (info != null) {
                userInfo.putAll(info);
            }
        }
    }
}
