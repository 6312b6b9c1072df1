/*
 * Copies a remote toggle and its "duration" parameter into local storage. The listener only writes
 * storage, while the getters return values read once at object init. A toggle change is therefore
 * seen only after the next process start. If nothing was stored, the switch is off and the
 * duration is 15 seconds.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.ApolloClient
import com.didi.sdk.business.api.StorageProvider
import com.didichuxing.apollo.sdk.ApolloToggle

object ServingRecoverControlApollo {

    private const val SERVING_RECOVER_SWITCH = "SERVING_RECOVER_SWITCH"
    private const val SERVING_RECOVER_DURATION = "SERVING_RECOVER_DURATION"

    // 用以隔离apollo，默认关闭
    private val mServingRecoverStorage = StorageProvider.getInstance().getStorage("serving_recover_switch")
    /**
     * Read once during initialization and never refreshed afterward.
     */
    private val mServingRecoverControl: Boolean = mServingRecoverStorage.getBoolean(SERVING_RECOVER_SWITCH, false)// 默认关闭
    private val mDuration: Int = mServingRecoverStorage.getInt(SERVING_RECOVER_DURATION, DEFAULT_MIN_DURATION)

    // 默认轮询间隔
    const val DEFAULT_MIN_DURATION = 15

    init {
        ApolloClient.getInstance().addToggleListener(
            "hhdriver_serving_recover_order_report_switch"
        ) {
            onSwitchChanged(it)
        }
    }

    private fun onSwitchChanged(toggle: ApolloToggle?) {
        // A null or disallowed toggle turns the switch off but leaves the stored duration as it
        // is.
        if (toggle != null && toggle.isAllow) {
            mServingRecoverStorage.put(SERVING_RECOVER_SWITCH, true)
            // Stores the experiment's "duration" parameter, or 15 if it is not set.
            mServingRecoverStorage.put(SERVING_RECOVER_DURATION, toggle.experiment.getParam("duration", DEFAULT_MIN_DURATION))
        } else {
            mServingRecoverStorage.put(SERVING_RECOVER_SWITCH, false)
        }
    }

    fun getServingRecoverControl(): Boolean {
        return mServingRecoverControl
    }

    fun getServingRecoverDuration(): Int {
        return mDuration
    }
}
