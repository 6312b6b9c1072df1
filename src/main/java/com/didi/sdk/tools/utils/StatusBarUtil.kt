package com.didi.sdk.tools.utils

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat

/** Colours a window's status bar. */
object StatusBarUtil {

    /** Sets the status bar to the colour [colorRes]; [lightBar] asks for dark icons on it. */
    @JvmStatic
    fun setStatusBarColor(window: Window?, colorRes: Int, lightBar: Boolean) {
        // A null window does nothing.
        window ?: return
        window.statusBarColor = ContextCompat.getColor(window.context, colorRes)
        // The light status bar flag exists only from API 23; below that, only the colour changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Other system UI flags are kept; only the light bit is set or cleared.
            val flags = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility =
                if (lightBar) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
