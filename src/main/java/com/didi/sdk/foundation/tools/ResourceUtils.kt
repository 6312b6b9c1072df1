package com.didi.sdk.foundation.tools

import androidx.core.content.ContextCompat

/** Resources of the running app. */
object ResourceUtils {

    @JvmStatic
    fun getColor(colorRes: Int): Int = ContextCompat.getColor(AppRuntime.appContext(), colorRes)
}
