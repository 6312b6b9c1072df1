package com.didi.sdk.business.core.carstatus.api.boom

import android.os.Bundle

/**
 * Description 泡泡引擎智能排斥中间类
 */
interface IOrderBoomInterceptBizController {

    companion object {
        /**
         * The key's string value is the same as its constant name, so every user of this constant
         * reads and writes the same Bundle entry.
         */
        const val BUNDLE_KEY_CALENDAR_NOTICE_INFO = "BUNDLE_KEY_CALENDAR_NOTICE_INFO"
    }

    /**
     *  阻断弹窗点击结果监听
     */
    interface OnDialogListener {

        /**
         * 按钮点击结果
         * @param type  0 左按钮  1 右按钮  2 关闭
         * @param bundle  携带的信息
         */
        fun onButtonClick(type: Int, bundle: Bundle)
    }

    /**
     * 智能排斥阻断订单弹窗点击事件
     */
    fun proxyInterceptDialogListener(listener: OnDialogListener?)

    /**
     * 判断智能排斥是否阻断了某个订单，true 阻断
     */
    fun isIntercepted(): Boolean
}
