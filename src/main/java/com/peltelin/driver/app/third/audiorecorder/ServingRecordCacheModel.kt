/*
 * Caches an order and its prolonged recording duration, and each update method copies new values
 * in and returns whether recording-relevant data changed.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.io.Serializable

/**
 * Cached order info and prolonged recording duration for serving-time recording
 */
class ServingRecordCacheModel(orderInfo: NOrderInfo, prolongedDuration: Long) : Serializable {

    @Volatile
    var orderInfo = orderInfo

    @Volatile
    var prolongedDuration = prolongedDuration

    /**
     * Returns true only if orderType differs, and the flag and status are copied onto the cached
     * order either way.
     */
    fun updateRecordOrderInfo(info: NOrderInfo): Boolean {
        var isRecordOrderChange = false
        if (this.orderInfo.orderType != info.orderType) {
            isRecordOrderChange = true
        }
        this.orderInfo.mRecordInfo?.flag = info.mRecordInfo?.flag
        this.orderInfo.mStatus = info.mStatus
        return isRecordOrderChange
    }

    /**
     * For example, 30 then 60 returns true, while 60 then 60 returns false, and the value is
     * stored either way.
     */
    fun updateDuration(duration: Long): Boolean {
        var isDurationChange = false
        if (prolongedDuration != duration) {
            isDurationChange = true
        }
        this.prolongedDuration = duration
        return isDurationChange
    }
}
