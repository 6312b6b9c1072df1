/*
 * Int codes for the collection source, with Bluetooth as 1 and Wi-Fi as 2; no code is defined for
 * 0. The source-only annotation marks where these values belong.
 */
package com.didi.sdk.business.core.safety.collect.model.type

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class CollectType {
    companion object {
        const val BLUETOOTH = 1
        const val WIFI = 2
    }
}
