package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager

/** The app's passport manager, looked up on each call; logged out when there is none. */
internal class BizPassportManagerDelegate(private val acquire: () -> BizPassportManager?) : BizPassportManager {
    /**
     * Comparing with true counts a missing manager as logged out.
     */
    override fun isLogin(): Boolean = acquire()?.isLogin() == true

    /**
     * With no manager at call time, the listener is neither registered nor kept.
     */
    override fun registerLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) {
        acquire()?.registerLoginStateChangedListener(listener)
    }

    override fun unregisterLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) {
        acquire()?.unregisterLoginStateChangedListener(listener)
    }
}
