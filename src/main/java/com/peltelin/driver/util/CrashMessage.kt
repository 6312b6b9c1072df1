package com.peltelin.driver.util

import android.content.Context
import android.os.Build
import android.util.Log

/**
 * The crash report of the app: the app and device it ran on, then the stack trace.
 */
fun createCrashMessage(context: Context, throwable: Throwable): String {
    // The app and device go on one line, with the full stack trace after the newline.
    return "app=${context.packageName} version=${DriverUtils.getVersionName()} " +
            "device=${Build.MANUFACTURER} ${Build.MODEL} sdk=${Build.VERSION.SDK_INT}\n" +
            Log.getStackTraceString(throwable)
}
