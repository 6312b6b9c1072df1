/*
 * Gives Prism the app package name and the Omega host from login info, then initializes Prism
 * after both setters.
 */
package com.peltelin.driver.app.third.prism

import android.app.Application

import com.didi.sdk.business.api.LoginInfo
import com.xiaojuchefu.prism.tool.Prism

object PrismInitHelper {

    /**
     * 初始化prism
     */
    @JvmStatic
    fun init(app: Application) {
        Prism.setPackageName(app.packageName)
        Prism.setOmegaHost(LoginInfo.getInstance().getOmegaHost())
        Prism.init(app)
    }

}
