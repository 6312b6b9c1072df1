// Stand-in for React Native's ReadableArray (RN engine stand-in): a list read by index.
package com.facebook.react.bridge

interface ReadableArray {
    fun size(): Int
    fun getMap(index: Int): ReadableMap?
}
