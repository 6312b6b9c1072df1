// Stand-in for React Native's JSONArguments (RN engine stand-in): a JSON object as a bridge map.
package com.facebook.react.bridge

import org.json.JSONObject

object JSONArguments {
    @JvmStatic
    fun fromJSONObject(obj: JSONObject): WritableMap {
        val map = WritableNativeMap()
        for (key in obj.keys()) {
            // A JSONArray is stored as its text here, not as a bridge array.
            when (val value = obj.get(key)) {
                is Boolean -> map.putBoolean(key, value)
                is Number -> map.putDouble(key, value.toDouble())
                is JSONObject -> map.putMap(key, fromJSONObject(value))
                JSONObject.NULL -> map.putString(key, null)
                else -> map.putString(key, value.toString())
            }
        }
        return map
    }
}
