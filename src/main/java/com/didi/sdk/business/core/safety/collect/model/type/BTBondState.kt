/*
 * Int codes for a Bluetooth bond state: 0 not bonded, 1 bonded, 2 bonding. The annotation is
 * source-retained, so nothing checks the range at runtime.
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
annotation class BTBondState {
    companion object {
        const val UN_BONDED = 0
        const val BONDED = 1
        const val BONDING = 2
    }
}
