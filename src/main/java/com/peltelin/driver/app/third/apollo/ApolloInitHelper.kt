/*
 * Configures the Apollo client with a fixed namespace, base URL and common-parameter source, and
 * refreshes its config whenever the driver's login state changes. init takes the Application and
 * is the only place the login listener is registered, so refreshes happen only after init has run.
 */
package com.peltelin.driver.app.third.apollo

import android.app.Application
import com.didi.sdk.business.api.ApolloClient
import com.didi.sdk.business.api.ApolloConfig
import com.didi.sdk.business.api.DriverInfo
import com.didi.sdk.business.api.DriverInfoServiceProvider

object ApolloInitHelper: DriverInfoServiceProvider.LoginStateChangedListener {
    private const val NAMESPACE = "gulf_driver"
    private const val BASE_URL = "https://apollo.example/"

    @JvmStatic
    fun init(app: Application) {
        // The listener is registered before the client is initialised.
        DriverInfo.instance.addLoginStateChangedListener(this)

        ApolloClient.getInstance().init(
            ApolloConfig.Builder()
                .context(app)
                .baseUrl(BASE_URL)
                .namespace(NAMESPACE)
                .commonParams(CommonParamsProvider)
                .build()
        )
    }

    /**
     * The isLogin value is ignored, so both login and logout trigger a refresh of the config.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        ApolloClient.getInstance().updateConfig()
    }
}
