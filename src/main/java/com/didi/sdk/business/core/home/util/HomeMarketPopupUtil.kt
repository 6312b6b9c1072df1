/*
 * Chooses the popup source text from a remote toggle's experiment params. It returns an empty
 * string when the toggle is off or when no param applies.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.ApolloClient

object HomeMarketPopupUtil {

    private const val KFDRIVER_POP_SOURCE_CONFIG = "hhdriver_pop_source_config"

    fun getSourceTxt(serverSource: String?): String {
        val toggle = ApolloClient.getInstance().getToggle(KFDRIVER_POP_SOURCE_CONFIG)
        if (toggle.isAllow) {
            val experiment = toggle.experiment
            val useService = experiment.getParam("use_service", 0)
            // The server text is used only when use_service is 1 and the text is non-empty.
            // Otherwise the template is tried.
            if (useService == 1 && !serverSource.isNullOrEmpty()) {
                return serverSource
            }
            val zxActMainPart = toggle.experiment.getParam("zx_act_main_part", "")
            if (!zxActMainPart.isNullOrEmpty()) {
                val appName = AppInfo.getInstance().getAppName()
                // For example, the template "Join {AppName}" with the app name Rider gives "Join
                // Rider".
                return zxActMainPart.replace("{AppName}", appName)
            }
        }
        return ""
    }
}
