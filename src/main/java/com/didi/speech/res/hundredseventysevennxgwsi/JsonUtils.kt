package com.didi.speech.res.hundredseventysevennxgwsi

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {
    /**
     * One Gson is reused; Gson instances are thread-safe.
     */
    private val gson = Gson()

    /** Parses json into the given type; throws on malformed input. */
    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)
}
