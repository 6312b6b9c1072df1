/*
 * Source-retained annotation whose companion holds the integer sub-state codes a parameter, field
 * or function may take, with 0 as the default.
 */
package com.didi.sdk.business.core.assistantwindow.model

/**
 * 窗口整体状态细分场景
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class BusinessSubState {
    companion object {
        /**默认情况**/
        const val NONE = 0

        const val ORDER_BOOMING = -1

        const val ORDER_BOOM_COMING = 1
    }
}
