/*
 * Turns an intercept request into a UI action chosen by the model's type: a dialog for types 1 to
 * 3, a browser page for 4, face verification for 5 and an audio recorder for 7. The target is the
 * top activity, or the activity stack's current one when that is null. handleIntercept returns
 * true only when it starts an action. A null param or model, missing data, a destroyed activity
 * where that is checked, or any other type gives false. For type 5, the result arrives later
 * through handleFaceVerifyResult.
 */
package com.didi.sdk.business.core.carstatus.common

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.ActivityStackManager
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.FaceVerifyManager
import com.didi.sdk.business.api.FaceVerifyServiceProvider
import com.didi.sdk.business.api.TopActivityProvider
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorderProvider
import com.didi.sdk.tools.utils.ActivityUtils
import com.didi.sdk.tools.utils.StringUtils

object CommonInterceptProcessor {
    @JvmStatic
    fun handleIntercept(param: InterceptParam?): Boolean {
        if (param == null) {
            return false
        }

        val model = param.model ?: return false
        // Prefers the provider's top activity; the stack manager's current activity is used only
        // when the provider returns null.
        var topAct: Activity? = TopActivityProvider.instance.topActivity
        if (topAct == null) {
            topAct = ActivityStackManager.instance.currentActivity as Activity?
        }

        return when (model.type) {
            3, 2, 1 -> {
                if (model.dialogInfo == null || ActivityUtils.isActivityDestroyed(topAct)) {
                    return false
                }
                // Sets window style 1 on the model's own dialog info before showing it, so the
                // passed-in model is changed.
                model.dialogInfo?.windowStyle = 1

                DialogManager.instance.show(
                        topAct!!, model.dialogInfo,
                        param.listener
                )
                return true
            }
            4 -> {
                val otherData = model.otherData
                if (StringUtils.isEmpty(otherData?.interruptUrl) || ActivityUtils.isActivityDestroyed(topAct)) {
                    return false
                }
                BrowserLauncher.instance.open(topAct!!, otherData?.interruptUrl ?: "")
                return true
            }
            5 -> {
                val otherData = model.otherData ?: return false
                // Uses otherData's bizCode when it is positive, else 80000; for example, bizCode 0
                // sends 80000. The method returns true at once, before the verification result is
                // known.
                FaceVerifyManager.instance.verify(
                        FaceVerifyServiceProvider.Request.Builder().bizCode(if (otherData.bizCode > 0) otherData.bizCode else 80000)
                                .faceSession(otherData.faceSession)
                                .build()) { result ->
                    handleFaceVerifyResult(param, result)
                }
                return true
            }
            7 -> {
                if (ActivityUtils.isActivityDestroyed(topAct)) return false
                AudioRecorderProvider.getInstance().show(topAct as? FragmentActivity, null)
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Forwards only the success flag to the param's callback; nothing happens when the callback is
     * null.
     */
    private fun handleFaceVerifyResult(param: InterceptParam, result: FaceVerifyServiceProvider.Result) {
        param.callback?.onResult(result.success)
    }
}
