/*
 * Restricts an Int parameter, field or function return value to these three constants; lint checks
 * it at compile time, and the annotation is not kept in compiled code.
 */
package com.didi.sdk.business.core.modesettings.api.hundredseventysevenikpsbxm

import androidx.annotation.IntDef

@IntDef(ModeOpenSource.NORMAL, ModeOpenSource.FAIL_DIALOG, ModeOpenSource.OTHER)
@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.SOURCE)
annotation class ModeOpenSource {
    companion object {
        const val NORMAL = 0
        const val FAIL_DIALOG = 1
        const val OTHER = 2
    }
}
