// Stand-in for the unified JS bridge SDK (platform SDK stand-in): init keeps the app and params.
package com.didichuxing.unifybridge.core

import android.app.Application

object UniBridge {
    private var sParam: InitParam? = null

    @JvmStatic
    fun isInit() = sParam != null

    @JvmStatic
    fun init(application: Application, param: InitParam) {
        sParam = param
    }
}
