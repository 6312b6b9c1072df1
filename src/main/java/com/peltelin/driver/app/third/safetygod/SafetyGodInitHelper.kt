/*
 * Initializes the safety detection manager with a style, a scores callback, a base URL and,
 * afterwards, a camera permission tip. URL results are sent to the in-app browser. The style
 * chosen from AppConfig decides both the value given to init and which permission string is shown,
 * so the two always match.
 */
package com.peltelin.driver.app.third.safetygod

import android.content.Context
import com.didi.safety.god.DetectionScores
import com.didi.safety.god.ResultListener
import com.didi.safety.god.manager.SafetyGodManager
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.api.LocationService
import com.peltelin.driver.R
import com.peltelin.driver.app.AppConfig
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object SafetyGodInitHelper {

    private const val TAG = "SafetyGodInitHelper"

    private const val URL = "https://security.app.example"

    @JvmStatic
    fun init(context: Context) {
        // 样式 1 使用 kf 文案, 样式 4 使用 hh 文案
        val style = if (AppConfig.isKfStyle()) {
            1
        } else {
            4
        }
        // Logging the chosen style lets the active text set be checked in the logs.
        ApiLogger.getInstance().info(TAG, "style is:" + style)

        SafetyGodManager.init(context, object : DetectionScores {
            override fun getScore(): Double {
                return LocationService.getInstance().getLatitude().toDouble()
            }

            override fun getConfidence(): Double {
                return LocationService.getInstance().getLongitude().toDouble()
            }

            override fun getDetectionType(): String {
                return ""
            }
        }, URL, style)

        // URL results open in the browser with the context given to init, so the listener keeps
        // that context after init returns.
        SafetyGodManager.setResultListener(object : ResultListener {
            override fun onResult(url: String) {
                BrowserLauncher.getInstance().open(context, url)
            }

            override fun onResult(jsonObject: JSONObject) {
            }
        })

        // Testing the local style instead of calling isKfStyle again keeps the tip in line with
        // the style actually passed to init.
        val permissionTips = if (style == 1) {
            context.getString(R.string.kf_camera_permission_tips_window_content)
        } else {
            context.getString(R.string.hh_camera_permission_tips_window_content)
        }
        SafetyGodManager.setPermissionTips(permissionTips)
    }
}
