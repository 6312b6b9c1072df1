/*
 * Unwraps a non-Activity theme wrapper, either the AppCompat one or the framework one, by one
 * level to its base context. Activities and other contexts are returned unchanged.
 */
package com.didi.sdk.foundation.tools.ext

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper

fun Context.activityContext() = if (this !is Activity && this is androidx.appcompat.view.ContextThemeWrapper) {
    baseContext
} else if (this !is Activity && this is ContextThemeWrapper) {
    baseContext
} else {
    this
}
