/*
 * Contract for a grey-style implementation: exempting pages, applying app-wide, and hooking single
 * activities.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application

internal interface GreyStyleStrategy {

    fun addWhitePage(pages: List<String>)

    fun apply(app: Application)

    fun hookActivity(activity: Activity)
}
