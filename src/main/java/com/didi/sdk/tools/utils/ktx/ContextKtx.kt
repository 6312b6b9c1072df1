package com.didi.sdk.tools.utils.ktx

import android.content.Context
import com.didi.sdk.foundation.tools.AppRuntime

/** The application context. */
fun appContext(): Context = AppRuntime.appContext()

/** The screen's height in pixels. */
fun screenHeight(): Int = appContext().resources.displayMetrics.heightPixels

/** The application's string [resId]. */
fun getString(resId: Int): String = appContext().getString(resId)
