/*
 * Sets up the shared API logger at startup. A config from the provider is used when there is one.
 * Only when the provider returns null is a default config built from the app, the host app name,
 * and the account phone and uid, each of which falls back to an empty string when null.
 */
package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.DriverAccount
import com.didi.sdk.business.api.HostAppInfo
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogConfigProvider
import com.peltelin.driver.util.createCrashMessage
import kotlin.jvm.JvmStatic

object LogInitHelper {

    @JvmStatic
    fun init(app: Application) {
        // A non-null provider config is passed on unchanged, and the early return skips the
        // default builder below.
        LogConfigProvider.getInstance().getLogConfig(app)?.let {
            ApiLogger.getInstance().init(it)
            return
        }

        ApiLogger.getInstance().init(
            LogConfig.Builder()
                .setContext(app)
                .setAppName(HostAppInfo.getInstance().getAppName())
                .setUploadUrl("https://logs.app.example/")
                .setPhone(DriverAccount.getInstance().getPhone() ?: "")
                .setUid(DriverAccount.getInstance().getUid() ?: "")
                .setCrashMessageCreator {
                    // Crash text comes from createCrashMessage, using the captured app and the
                    // value the builder passes into this lambda.
                    createCrashMessage(app, it)
                }.build()
        )
    }
}
