// Stand-in for React Native's JSStackTrace (RN engine stand-in): the message with one line per JS
// stack frame.
package com.facebook.react.util

import com.facebook.react.bridge.ReadableArray

object JSStackTrace {
    @JvmStatic
    fun format(message: String, stack: ReadableArray): String {
        val sb = StringBuilder(message).append(", stack:\n")
        for (i in 0 until stack.size()) {
            val frame = stack.getMap(i) ?: continue
            sb.append(frame.getString("methodName")).append('@').append(frame.getString("lineNumber"))
                .append(':').append(frame.getString("column")).append('\n')
        }
        return sb.toString()
    }
}
