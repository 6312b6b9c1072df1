/*
 * Mirrors three integer settings from a remote toggle config and exposes each as a boolean that is
 * true only when the setting equals 1. The init block registers a change callback and also applies
 * the toggle returned at registration, so values are set before first use and refreshed on later
 * callbacks.
 */
package com.didi.sdk.foundation.net.hundredseventysevenikpsbxm

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ApolloClient
import com.didichuxing.apollo.sdk.IToggle

object PrivacyParamsApollo {
    private const val TAG = "PrivacyParamsApollo"
    private var allowOldPrivacyParamRemove = 0
    private var allowOldPrivacyHeaderRemove = 0
    private var allowNewPrivacy = 0

    init {
        val apolloClient = ApolloClient.getInstance()

        val toggle = apolloClient.getToggle(
            "kfdriver_privacy_remove_params"
        ) { iToggle -> refreshConfig(iToggle) }

        refreshConfig(toggle as IToggle)
    }

    fun getAllowOldPrivacyParamRemove(): Boolean {
        return allowOldPrivacyParamRemove == 1
    }

    fun getAllowOldPrivacyHeaderRemove(): Boolean {
        return allowOldPrivacyHeaderRemove == 1
    }

    fun getAllowNewPrivacy(): Boolean {
        return allowNewPrivacy == 1
    }

    private fun refreshConfig(iToggle: IToggle?) {
        // Missing keys default to 0, which the getters read as false; all three fields are
        // replaced together on each refresh.
        allowOldPrivacyParamRemove = iToggle!!.getConfig()
            .getIntValue("allow_old_privacy_param_remove", 0)
        allowOldPrivacyHeaderRemove = iToggle.getConfig()
            .getIntValue("allow_old_privacy_header_remove", 0)
        allowNewPrivacy = iToggle.getConfig().getIntValue("allow_new_privacy", 0)
        ApiLogger.getInstance().info(
            TAG, "privacy params remove apollo: " +
                    "allow_old_privacy_param_remove=" + allowOldPrivacyParamRemove + ", " +
                    "allow_old_privacy_header_remove=" + allowOldPrivacyHeaderRemove + ", " +
                    "allow_new_privacy=" + allowNewPrivacy
        )
    }
}
