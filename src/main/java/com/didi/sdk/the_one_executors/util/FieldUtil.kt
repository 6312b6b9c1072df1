/*
 * Reads a field declared on the object's own class by reflection, logging and returning null on
 * any failure.
 */
package com.didi.sdk.the_one_executors.util

fun getFieldSafe(obj: Any, fieldName: String, isPrivate: Boolean = false): Any? {
    try {
        return obj.javaClass.getDeclaredField(fieldName).run {
            if (isPrivate) isAccessible = true
            get(obj)
        }
    } catch (e: Exception) {
        LogUtil.error("getFieldSafe error on $obj $fieldName")
        return null
    }
}
