// Stand-in for React Native's ExceptionDataHelper (RN engine stand-in): a JS error's extraData as
// JSON.
package com.facebook.react.util

import com.facebook.react.bridge.ReadableMap
import org.json.JSONObject

object ExceptionDataHelper {
    @JvmStatic
    fun getExtraDataAsJson(data: ReadableMap?): String? {
        val extra = data?.takeIf { it.hasKey("extraData") }?.getMap("extraData") ?: return null
        return JSONObject(extra.toHashMap().mapValues { it.value ?: JSONObject.NULL }).toString()
    }
}
