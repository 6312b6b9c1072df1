package com.draberio.bundle.manager.core

import com.google.gson.Gson

object JsonUtil {
    private val gson = Gson()

    /**
     * A null argument gives the string "null", not an empty string.
     */
    fun toJson(any: Any?): String = gson.toJson(any)
}
