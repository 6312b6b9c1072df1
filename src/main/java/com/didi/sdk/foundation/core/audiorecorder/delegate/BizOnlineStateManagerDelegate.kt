package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager

/** The app's online-state manager, looked up on each call; offline when there is none. */
internal class BizOnlineStateManagerDelegate(private val acquire: () -> BizOnlineStateManager?) : BizOnlineStateManager {
    /**
     * Comparing with true turns a missing manager into false instead of null.
     */
    override fun isOnline(): Boolean = acquire()?.isOnline() == true

    /**
     * With no manager at call time, the listener is dropped, not kept to register later.
     */
    override fun registerOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {
        acquire()?.registerOnlineStateChangedListener(listener)
    }

    override fun unregisterOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {
        acquire()?.unregisterOnlineStateChangedListener(listener)
    }
}
