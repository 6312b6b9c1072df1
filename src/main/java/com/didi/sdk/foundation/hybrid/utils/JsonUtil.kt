/*
 * Builds shallow JSON copies with one extra entry, and stringifies JSON, passing null through.
 */
package com.didi.sdk.foundation.hybrid.utils

import org.json.JSONObject

class JsonUtil {
    companion object {
        @JvmStatic
        fun copyFrom(src: JSONObject?, extras: Pair<String, Any?>): JSONObject? {
            return runCatching {
                val obj = JSONObject()
                src?.keys()?.forEach { key ->
                    obj.put(key, src.opt(key))
                }
                // Put after copying, so an extras key already in src is overwritten; any exception
                // makes the result null.
                obj.put(extras.first, extras.second)
                obj
            }.getOrNull()
        }

        @JvmStatic
        fun toString(json: JSONObject?) : String? {
            return json?.toString()
        }
    }
}
