/*
 * Source-retained annotation marking Int parameters, fields and functions meant to hold one of
 * these constants.
 */
package com.didi.sdk.business.api.model.toast

/** Allowed values for a toast style. */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
annotation class ToastStyle {
    companion object {
        const val HH = 2
        const val KF = 1
    }
}
