package com.didi.sdk.tools.utils.ktx

import android.content.Context
import com.didi.sdk.foundation.tools.AppRuntime

/** The application context. */
fun appContext(): Context = AppRuntime.appContext()

/** The screen's height in pixels. */
fun screenHeight(): Int = appContext().resources.displayMetrics.heightPixels

/** The application's string [resId]. */
fun getString(resId: Int): String = appContext().getString(resId)

/** The screen's width in pixels. */
fun screenWidth(): Int = appContext().resources.displayMetrics.widthPixels

/** The application's colour [resId]. */
fun colorOf(resId: Int): Int = appContext().getColor(resId)

/** The application's dimension [resId] in whole pixels. */
fun dimenPx(resId: Int): Int = appContext().resources.getDimensionPixelSize(resId)

/** The application's string [resId]. */
fun getResString(resId: Int): String = getString(resId)
