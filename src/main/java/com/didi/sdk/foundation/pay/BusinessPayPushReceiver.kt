/*
 * Handles payment pushes. A message whose order id differs from the last recorded one goes to
 * PayMessageHandler, and then every registered pay listener is told the order was paid. The last
 * id is companion state shared by all instances.
 */
package com.didi.sdk.foundation.pay

import android.text.TextUtils

import com.didi.sdk.business.api.PayMessageHandler
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.PayDiPushListener
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Wire

/**
 * 乘客支付，push负责更新订单状态
 */
@ServiceProvider(DiPushListener::class)
class BusinessPayPushReceiver : PayDiPushListener() {

    override fun onReceived(wire: Wire, msg: DriverMsgPayReq) {
        // A missing oid becomes an empty string, which validOrderId rejects.
        val oid = Wire.get(msg.oid, "")
        // 这里需要过滤掉，避免同一条PUSH反复处理
        if (validOrderId(oid)) {
            // The oid is recorded before handling so that a repeat push is skipped, but only if
            // the order store knows the order. An unknown oid can therefore be processed again.
            refreshLatestOid(oid)
            PayMessageHandler.getInstance().handle(msg)
            dispatchGotPaied(oid)
        }
    }

    companion object {

        // 防止 push 反复推送
        private var sLastPushPayMsgOid = ""

        private fun validOrderId(oid: String?): Boolean {
            // Only the single latest oid is remembered, so pushes A, B, A process A twice.
            return !TextUtils.isEmpty(oid) && !TextUtils.equals(oid, sLastPushPayMsgOid)
        }

        private fun refreshLatestOid(oid: String) {
            val api = OrderServingService.getInstance()
            if (api.getOrderStore().findOrder(oid) != null) {
                sLastPushPayMsgOid = oid
            }
        }

        private fun dispatchGotPaied(oid: String) {
            val content = ResourceUtils.getString(R.string.has_paied)
            for (callback in PayServiceProviderImpl.listeners) {
                // Each listener receives a success flag of true and the localized paid text.
                callback.onPayResult(oid, true, content)
            }
        }
    }
}
