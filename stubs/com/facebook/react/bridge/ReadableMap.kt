// Stand-in for React Native's ReadableMap (RN engine stand-in): a map read by key.
package com.facebook.react.bridge

interface ReadableMap {
    fun hasKey(name: String): Boolean
    fun getString(name: String): String?
    fun getBoolean(name: String): Boolean
    fun getArray(name: String): ReadableArray?
    fun getMap(name: String): ReadableMap?
    fun toHashMap(): HashMap<String, Any?>
}
