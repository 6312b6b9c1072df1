package com.didi.sdk.business.core.assistantwindow.widget

import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.api.window.WindowEventListener
import com.didi.sdk.business.core.assistantwindow.business.OrderBoomManager
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState

/**
 * Watches the order-boom schedule and reports the window's sub-state: booming, coming or none.
 */
class WindowStateWatcher(private val onSubStateChanged: OnSubStateChanged) {

    fun interface OnSubStateChanged {
        fun onChanged(subState: Int)
    }


    var windowEventListener: WindowEventListener? = null

    private val orderBoomManager = OrderBoomManager(object : OrderBoomManager.OnOrderBoomStatusChangeListener {
        override fun onChanged(state: Int) {
            // The manager's status maps to a sub-state: 1 means booming, 0 means coming, and any
            // other value means none.
            onSubStateChanged.onChanged(
                when (state) {
                    1 -> BusinessSubState.ORDER_BOOMING
                    0 -> BusinessSubState.ORDER_BOOM_COMING
                    else -> BusinessSubState.NONE
                }
            )
        }
    })

    fun refreshOrderBoomConfig(conf: OrderBoomConf?) {
        // A null config is handed on unchanged.
        orderBoomManager.refreshConfig(conf)
    }
}
