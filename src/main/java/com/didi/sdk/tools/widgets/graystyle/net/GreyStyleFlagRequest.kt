/*
 * Abstracts fetching the grey-style switch; GreyStyleManager stores true or false depending on
 * which Callback method runs.
 */
package com.didi.sdk.tools.widgets.graystyle.net

/**
 * <pre>
 * 是否要执行置灰的「是非开关」 的网络请求接口抽象
 * </pre>
 */
interface GreyStyleFlagRequest {

    fun request(callback: Callback)

    interface Callback {

        /**
         * 需要置灰
         */
        fun onNeedApplyGreyStyle()

        /**
         * 无需置灰
         */
        fun onNoNeedApplyGreyStyle()
    }
}
