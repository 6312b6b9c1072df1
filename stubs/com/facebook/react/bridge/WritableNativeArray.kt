// Stand-in for React Native's WritableNativeArray (RN engine stand-in): a list kept on the Java
// side.
package com.facebook.react.bridge

open class WritableNativeArray : ReadableArray {
    private val values = ArrayList<Any?>()

    override fun size() = values.size
    override fun getMap(index: Int) = values[index] as? ReadableMap

    fun pushMap(map: ReadableMap?) { values.add(map) }
}
