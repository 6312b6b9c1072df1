package com.didi.sdk.foundation.push.didi.connection

import android.os.SystemClock
import com.didi.sdk.business.api.AccountManager
import com.didi.sdk.business.api.ApplicationLifecycleListener
import com.didi.sdk.business.api.ApplicationLifecycleParams
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.foundation.push.PushConfig
import com.didi.sdk.foundation.push.didi.hundredseventysevenikpsbxm.PushIdleActionConfig
import com.didi.sdk.foundation.push.didi.hundredseventysevenikpsbxm.PushOptActionControl
import com.didi.sdk.foundation.push.didi.listener.base.DiPushDispatcher
import com.didi.sdk.foundation.push.didi.util.IdleWorker
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushOption
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/**
 * Starts the push part with the app: the dispatcher is registered and the link opens while a
 * driver is signed in, under the idle-action toggle once the main thread is idle. Signing in opens
 * it, signing out closes it.
 */
@ServiceProvider(ApplicationLifecycleListener::class)
class PushConnService : ApplicationLifecycleListener, DriverInfoServiceProvider.LoginStateChangedListener {

    override fun onCreate(params: ApplicationLifecycleParams) {
        if (!params.isMainProcess) {
            return
        }
        PushClient.getClient().setConnectionListener(PushConnStateListener())
        DiPushDispatcher.register()
        DriverInfoService.getProvider().addLoginStateChangedListener(this)
        if (PushIdleActionConfig.allowIdleAction()) {
            IdleWorker(object : IdleWorker.Task {
                override fun execute() {
                    connect()
                }
            }, PushIdleActionConfig.getBackTimeMs().toLong()).start()
        } else {
            connect()
        }
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        if (isLogin) {
            connect()
        } else {
            PushClient.getClient().stopPush()
            lastConnectMs = 0L
        }
    }

    override fun onTerminate(params: ApplicationLifecycleParams) {
        PushClient.getClient().stopPush()
    }

    override fun onProcessExit(params: ApplicationLifecycleParams) {
    }

    companion object {
        private const val TAG = "PushConnService -> "

        private var lastConnectMs = 0L

        /**
         * Opens the link with the signed-in driver's token; without a sign-in nothing happens.
         * Under the opt-action control, tries closer together than its interval are dropped.
         */
        @JvmStatic
        fun connect() {
            if (AccountManager.getInstance().session?.isLogin != true) {
                return
            }
            val now = SystemClock.elapsedRealtime()
            if (PushOptActionControl.enableOptActionControl() && now - lastConnectMs < PushOptActionControl.getMinInterval()) {
                return
            }
            lastConnectMs = now
            PushConfig.log(TAG, "connect ${PushConfig.linkHost}:${PushConfig.linkPort}")
            PushClient.getClient().setOption(
                PushOption(PushConfig.linkHost, PushConfig.linkPort, LoginInfo.getInstance().token)
            )
            PushClient.getClient().startPush()
        }
    }
}
