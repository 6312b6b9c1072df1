// Stand-in for React Native's WritableNativeMap (RN engine stand-in): a map kept on the Java side,
// as there is no JS runtime here.
package com.facebook.react.bridge

open class WritableNativeMap : WritableMap {
    private val values = LinkedHashMap<String, Any?>()

    override fun hasKey(name: String) = values.containsKey(name)
    /**
     * Any value gives its text here, while React Native throws unless the value is a string.
     */
    override fun getString(name: String) = values[name]?.toString()
    override fun getBoolean(name: String) = values[name] as? Boolean ?: false
    override fun getArray(name: String) = values[name] as? ReadableArray
    override fun getMap(name: String) = values[name] as? ReadableMap
    override fun toHashMap() = HashMap(values)

    override fun putString(key: String, value: String?) { values[key] = value }
    override fun putBoolean(key: String, value: Boolean) { values[key] = value }
    override fun putDouble(key: String, value: Double) { values[key] = value }
    override fun putMap(key: String, value: ReadableMap?) { values[key] = value }
    override fun putArray(key: String, value: ReadableArray?) { values[key] = value }
}
