/*
 * Reads switch states and switch parameters from Apollo toggles, falling back when a toggle has no
 * parameters.
 */
package com.didi.speech.res.utils

import com.didichuxing.apollo.sdk.Apollo
import org.json.JSONObject

object SpeechConfigUtil {
    fun allow(switchKey: String): Boolean {
        return Apollo.getToggle(switchKey).hundredseventysevennnzkkf()
    }

    fun <T : Any> getParam(switchKey: String, key: String, defaultValue: T): T {
        // If hundredseventysevenjmdkpmqpn() is null, defaultValue comes back unchanged.
        val params = Apollo.getToggle(switchKey).hundredseventysevenjmdkpmqpn() ?: return defaultValue
        return params.getParam(key, defaultValue)
    }

    fun getParams(apolloKey: String?): JSONObject? {
        // With no parameters this returns an empty JSONObject, but a missing or non-object
        // "params" entry returns null.
        val params = Apollo.getToggle(apolloKey).hundredseventysevenjmdkpmqpn() ?: return JSONObject()
        return params.hundredseventysevenguhjdjtny().optJSONObject("params")
    }
}
