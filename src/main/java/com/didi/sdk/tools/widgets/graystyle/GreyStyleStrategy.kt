package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

/**
 * Applies grey styling across the whole application.
 */
internal interface GreyStyleStrategy {

    fun apply(app: Application)
}
