package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager

/** The app's order-serving manager, looked up on each call; not serving when there is none. */
internal class BizOrderServingManagerDelegate(private val acquire: () -> BizOrderServingManager?) : BizOrderServingManager {
    /**
     * Comparing with true turns a missing manager into false.
     */
    override fun isServing(): Boolean = acquire()?.isServing() == true

    /**
     * Registration goes to whichever manager exists at call time. With none, the listener is lost.
     * An unregister later goes to the manager current at that moment.
     */
    override fun registerTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {
        acquire()?.registerTravelServingStateChangedListener(listener)
    }

    override fun unregisterTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {
        acquire()?.unregisterTravelServingStateChangedListener(listener)
    }

    override fun registerOrderOrStateChangeListener(listener: BizOrderServingManager.OrderOrStateChangedListener) {
        acquire()?.registerOrderOrStateChangeListener(listener)
    }

    override fun unregisterOrderOrStateChangeListener(listener: BizOrderServingManager.OrderOrStateChangedListener) {
        acquire()?.unregisterOrderOrStateChangeListener(listener)
    }
}
