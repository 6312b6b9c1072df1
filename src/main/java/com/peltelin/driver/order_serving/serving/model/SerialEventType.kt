/*
 * Source-retained annotation for parameters, fields and functions, whose companion holds three
 * integer event codes. Because retention is SOURCE, the annotation is absent from compiled
 * classes.
 */
package com.peltelin.driver.order_serving.serving.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class SerialEventType {
    companion object {
        const val SERIAL_PULLING_FINISH: Int = 1

        const val SERIAL_GRAB_FAIL: Int = 2

        // 订单服务状态
        const val SERIVING: Int = 3
    }
}
