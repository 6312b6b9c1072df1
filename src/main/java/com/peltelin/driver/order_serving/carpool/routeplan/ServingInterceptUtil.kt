/*
 * Starts a car-status intercept for the given model with a face-verification callback attached:
 * success refreshes the order cache, and failure finishes the given activity. A null model is
 * ignored, so no intercept or verification starts.
 */
package com.peltelin.driver.order_serving.carpool.routeplan

import android.app.Activity
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptRequest
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache as OrderCacheManager

class ServingInterceptUtil {

    companion object {
        const val TAG = "ServingInterceptUtil =>"

        fun doIntercept(context: Activity, model: InterceptModel?) {
            if (model == null) {
                return
            }
            ApiLogger.getInstance().info(TAG, "enter serving intercept, type = ${model.type}")
            val builder = InterceptRequest.Builder()
            // The callback is set on the builder before build, so the request built from the model
            // carries it, and it holds the activity until a result arrives.
            builder.setFaceVerifyCallback(object : IDiFaceVerifyResultCallback {
                override fun onResult(success: Boolean) {
                    ApiLogger.getInstance().info(TAG, "serving intercept-face result：$success")
                    if (success) {
                        OrderCacheManager.getInstance().refresh()
                    } else {
                        context.finish()
                    }
                }
            })
            val interceptModel = builder.build(model)
            CarStatusManager.getInstance().intercept(interceptModel)
        }
    }
}
