/*
 * Function objects that, on each call, return the app's package name or the host activity's
 * resources.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ContextProviderService

object AppPackageNameGetter : () -> String {
    override fun invoke(): String {
        return AppInfoService.getInstance().getPackageName()
    }
}

object ResourcesGetter : () -> Resources {
    override fun invoke(): Resources {
        // The host activity is looked up per call, never cached here.
        return ContextProviderService.getInstance().getHostActivity().resources
    }
}
