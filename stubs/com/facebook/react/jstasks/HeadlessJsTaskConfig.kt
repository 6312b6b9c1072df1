// Stand-in for React Native's HeadlessJsTaskConfig (RN engine stand-in): a task's key, data and
// timeout.
package com.facebook.react.jstasks

import com.facebook.react.bridge.WritableMap

class HeadlessJsTaskConfig(
    val taskKey: String,
    val data: WritableMap,
    val timeout: Long,
    val isAllowedInForeground: Boolean
)
