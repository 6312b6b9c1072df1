/*
 * Initializes the shared toast helper once, with a config built from the application and style
 * value 2.
 */
package com.peltelin.driver.app.third.toast

import android.app.Application

import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.api.model.toast.ToastConfig

object ToastInitHelper {

    private const val TAG = "ToastInitHelper"

    @JvmStatic
    fun init(app: Application) {
        ToastHelper.getInstance().init(
            ToastConfig.Builder()
                .setApplication(app)
                .setStyle(2).build()
        )
    }

}
