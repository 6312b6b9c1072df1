package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.business.api.serving.ServingServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorder
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

/**
 * Starts the recording during service: keeps the served order in a [ServingRecordCacheModel] and
 * starts recording when a service begins or its order type changes, unless
 * [VoiceCollectCheckManager] postpones the start while OneSDK records; stops it when service ends.
 */
object AudioRecordServingCacheManager {

    @Volatile
    private var cache: ServingRecordCacheModel? = null

    @JvmStatic
    fun init() {
        ServingServiceProvider.getInstance().addServingListener { serving ->
            if (serving) onServingOrder() else {
                // Cleared before stopping, so startRecord does nothing until service starts again.
                cache = null
                AudioRecorder.getInstance().stopRecord()
            }
        }
    }

    private fun onServingOrder() {
        // No current order means no cache and no recording start.
        val order = OrderCache.instance().currentOrder ?: return
        val cached = cache
        if (cached == null) {
            // First served order: cache it, then start; later orders start only when
            // updateRecordOrderInfo returns true.
            cache = ServingRecordCacheModel(order, 0)
            startRecord(AudioRecordServingStartType.TYPE_RECORD_CACHE_INIT)
        } else if (cached.updateRecordOrderInfo(order)) {
            startRecord(AudioRecordServingStartType.TYPE_ORDER_STATUS_CHANGE)
        }
    }

    @JvmStatic
    fun startRecord(@AudioRecordServingStartType type: String) {
        // Needs a cache, so nothing records outside service.
        if (cache == null || VoiceCollectCheckManager.voiceCollectIntercept(type)) {
            return
        }
        AudioRecorderInitHelper.log("AudioRecordServingCacheManager -> startRecord: $type")
        AudioRecorder.getInstance().startRecord()
    }
}
