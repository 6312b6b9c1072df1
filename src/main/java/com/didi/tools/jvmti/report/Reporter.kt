/*
 * Declares a single reporting call that takes an event key and its attribute map.
 */
package com.didi.tools.jvmti.report

interface Reporter {
    fun report(key: String, info: Map<String, Any>)
}
