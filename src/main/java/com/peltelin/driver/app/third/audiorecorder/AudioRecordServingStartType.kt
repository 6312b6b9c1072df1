/*
 * Defines a source-retained annotation whose companion holds string constants naming what
 * triggered a serving-time recording start: cache init, countdown finish, or changes to the flag,
 * order status or durations.
 */
package com.peltelin.driver.app.third.audiorecorder

import kotlin.annotation.AnnotationRetention

/**
 * SOURCE retention drops the annotation at compile time, so it only marks string parameters for
 * tooling, and the constants stay ordinary strings.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AudioRecordServingStartType {
    companion object {
        /**
         *  初始化缓存的时候自动补录录音启动
         */
        const val TYPE_RECORD_CACHE_INIT = "type_record_cache_init"

        /**
         *  接单倒计时的时候自动触发录音
         */
        const val TYPE_COUNT_DOWN_FINISH = "type_count_down_finish"

        /**
         *  flag字段发生变化 自动录音
         */
        const val TYPE_RECORD_FLAG_CHANGE = "type_record_flag_change"

        /**
         *  订单状态发生变化 触发录音
         */
        const val TYPE_ORDER_STATUS_CHANGE = "type_order_status_change"

        /**
         * 补录长度发生变化 自动录音
         */
        const val TYPE_RECORD_DURATION_CHANGE = "type_record_duration_change"

        /**
         * 延长补录长度发生变化 触发录音
         */
        const val TYPE_EXTEND_RECORD_DURATION_CHANGE = "type_extend_record_duration_change"
    }
}
