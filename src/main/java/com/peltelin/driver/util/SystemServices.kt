package com.peltelin.driver.util

import android.content.Context

/**
 * One place through which the app reads Android system services.
 */
object SystemServices {
    @JvmStatic
    fun getSystemService(context: Context, name: String): Any? = context.getSystemService(name)
}
