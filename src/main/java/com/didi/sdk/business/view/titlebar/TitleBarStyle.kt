package com.didi.sdk.business.view.titlebar

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Marks values that hold a title bar style, one of [KF] or [HH].
 */
@MustBeDocumented
@Retention(value = AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
/**
 * Only source retention, so the check is lost after compilation; nothing enforces the range at
 * runtime.
 */
annotation class TitleBarStyle {

    companion object {
        /**
         * Values must stay distinct, since callers compare the int directly.
         */
        const val KF = 1
        const val HH = 2
    }
}
