package com.peltelin.driver.order_serving

import android.app.Application
import android.content.Intent
import com.didi.sdk.business.api.serving.ServingServiceProvider

/**
 * Tells the app's other parts when serving starts or ends, by a broadcast inside the app.
 */
object StatusBroadcaster {

    const val ACTION_SERVING_STATUS_CHANGED = "com.peltelin.driver.action_serving_status_changed"
    const val EXTRA_SERVING = "serving"

    @JvmStatic
    fun init(app: Application) {
        ServingServiceProvider.getInstance().addServingListener { serving ->
            app.sendBroadcast(
                Intent(ACTION_SERVING_STATUS_CHANGED).setPackage(app.packageName).putExtra(EXTRA_SERVING, serving)
            )
        }
    }
}
