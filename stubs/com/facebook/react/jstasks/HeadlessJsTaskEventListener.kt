// Stand-in for React Native's HeadlessJsTaskEventListener (RN engine stand-in).
package com.facebook.react.jstasks

interface HeadlessJsTaskEventListener {
    fun onHeadlessJsTaskStart(taskId: Int)
    fun onHeadlessJsTaskFinish(taskId: Int)
}
