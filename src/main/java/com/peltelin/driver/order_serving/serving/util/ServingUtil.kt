package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.TopActivityProvider
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptRequest
import com.peltelin.driver.order_serving.carpool.routeplan.ServingInterceptUtil

object ServingUtil {
    /**
     * Shows the server's intercept on the page in front, whose face check it closes on failure;
     * with no page in front the intercept goes without a result callback.
     */
    @JvmStatic
    fun interceptionStrategy(model: InterceptModel) {
        // May be null when no page is in front.
        val activity = TopActivityProvider.instance.topActivity
        if (activity != null) {
            ServingInterceptUtil.doIntercept(activity, model)
        } else {
            // Without a page, the request is built from the model alone and is sent with no result
            // callback.
            CarStatusManager.getInstance().intercept(InterceptRequest.Builder().build(model))
        }
    }
}
