package com.kf.universal.base.utils;

import android.content.Context;

import com.kf.universal.base.jsbridge.api.ParamSupplier;
import com.kf.universal.base.provider.ParamSupplierHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * The public request params: those of the ParamSupplier the embedding app set, copied into a new
 * map on each call.
 */
public class PublicParamUtils {

    public static HashMap<String, Object> getPublicParams(Context context) {
        // A fresh map each call, so callers can add keys without touching the supplier's params.
        HashMap<String, Object> params = new HashMap<>();
        ParamSupplier supplier = ParamSupplierHolder.getParamSupplier();
        Map<String, String> supplied = supplier == null ? null : supplier.getParams();
        if (supplied != null) {
            params.putAll(supplied);
        }
        return params;
    }

    public static Object getParam(Context context, String key) {
        // Builds the whole map for one lookup; null when no supplier is set or the key is absent.
        return getPublicParams(context).get(key);
    }
}
