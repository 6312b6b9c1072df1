// Stand-in for React Native's WritableMap (RN engine stand-in): a map that takes values.
package com.facebook.react.bridge

interface WritableMap : ReadableMap {
    fun putString(key: String, value: String?)
    fun putBoolean(key: String, value: Boolean)
    fun putDouble(key: String, value: Double)
    fun putMap(key: String, value: ReadableMap?)
    fun putArray(key: String, value: ReadableArray?)
}
