// Stand-in for React Native's Arguments (RN engine stand-in): makes bridge maps and arrays.
package com.facebook.react.bridge

import android.os.Bundle

object Arguments {
    @JvmStatic
    fun createMap(): WritableMap = WritableNativeMap()

    @JvmStatic
    fun createArray(): ReadableArray = WritableNativeArray()

    /** Copies a Bundle's strings, booleans, numbers and nested Bundles. */
    @JvmStatic
    fun fromBundle(bundle: Bundle): WritableMap {
        val map = WritableNativeMap()
        for (key in bundle.keySet()) {
            // Arrays and lists become strings here, while React Native turns them into arrays.
            @Suppress("DEPRECATION")
            when (val value = bundle.get(key)) {
                is Boolean -> map.putBoolean(key, value)
                is Number -> map.putDouble(key, value.toDouble())
                is Bundle -> map.putMap(key, fromBundle(value))
                else -> map.putString(key, value?.toString())
            }
        }
        return map
    }
}
