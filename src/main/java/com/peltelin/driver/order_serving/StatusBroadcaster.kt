package com.peltelin.driver.order_serving

import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateManager

/**
 * Tells the app's other parts when the driver starts or ends service (goes online or offline), by
 * a broadcast inside the app.
 */
object StatusBroadcaster {

    const val ACTION_SERVICE_STATUS_CHANGED = "com.peltelin.driver.action_service_status_changed"
    const val EXTRA_ONLINE = "online"

    @JvmStatic
    fun init(app: Application) {
        // The listener is never removed here, so each call adds one more and every change is then
        // broadcast again.
        OnlineStateManager.getInstance().addListener(Broadcaster(app))
    }

    private class Broadcaster(private val app: Application) : OnlineStateBusinessServiceProvider.StartOffListener,
        OnlineStateBusinessServiceProvider.EndOffListener {

        /**
         * Sends whatever isForOnline says; params are not read.
         */
        override fun onStartOff(isForOnline: Boolean, params: Bundle) = send(true)

        override fun onEndOff(isForOnline: Boolean, params: Bundle) = send(false)

        private fun send(online: Boolean) {
            // setPackage keeps the broadcast inside this app; EXTRA_ONLINE is true when service
            // starts and false when it ends.
            app.sendBroadcast(Intent(ACTION_SERVICE_STATUS_CHANGED).setPackage(app.packageName).putExtra(EXTRA_ONLINE, online))
        }
    }
}
