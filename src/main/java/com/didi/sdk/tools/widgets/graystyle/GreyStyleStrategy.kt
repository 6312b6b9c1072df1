package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application

/**
 * Applies grey styling across the whole application.
 */
internal interface GreyStyleStrategy {

    fun apply(app: Application)

    /** Adds the pages (activity simple names) that are shown grey. */
    fun addWhitePage(pages: List<String>)

    /** Greys the activity when it is one of the pages. */
    fun hookActivity(activity: Activity)
}
