package com.didiglobal.teemo.util

import com.google.gson.Gson

object JsonUtil {
    /**
     * Gson is thread-safe, so this one instance serves all callers.
     */
    val gson = Gson()
}
