/*
 * Handles push messages of type 991008 and hands a parsed interception model to
 * ServingUtil.interceptionStrategy. Several checks run first, in order. A cached current order
 * must exist, and the message orderId must be non-empty and equal that order's id. The status must
 * be exactly 1, and the order must report itself interceptable. Null data, any failed check or
 * unusable json drops the message without further action.
 */
package com.peltelin.driver.order_serving.push

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.tools.utils.TextUtil
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.google.gson.Gson
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.util.ServingUtil

@ServiceProvider(DmcDiPushListener::class)
class CommonDialogDmcMsgReceiver : DmcDiPushListener<CommonDialogDmcResultMsg> {
    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991008)
    }

    override fun onReceived(dmcMsg: DmcMsg<CommonDialogDmcResultMsg>) {
        ApiLogger.getInstance().info(TAG, "msgType = " + targetMsgTypes + ", data = " + dmcMsg.data)
        dmcMsg.data?.let { data ->

            val info: NOrderInfo = OrderCache.instance.orderInfo ?: return

            if (TextUtil.isEmpty(data.orderId)) {
                return
            }

            if (data.orderId.equals(info.mOrderId)) {
                // A null status returns before the comparison; for example, status 0 or 2 is
                // dropped, and only 1 continues.
                data.status ?: return
                if (data.status != 1) {
                    // 没有需要通知的事件
                    return
                }
            } else {
                // 订单不匹配
                return
            }

            if (!info.isInterceptable()) {
                return
            }

            val model: InterceptModel = parseFromPushMsg(data.json) ?: return

            // 处理拦截信息
            ServingUtil.interceptionStrategy(model)
        }
    }

    /**
     * Returns null for empty json or any Throwable thrown by Gson, so a malformed payload is
     * treated like a missing one.
     */
    private fun parseFromPushMsg(json: String?): InterceptModel? {
        if (TextUtil.isEmpty(json)) {
            return null
        }
        try {
            return Gson().fromJson(json, InterceptModel::class.java)
        } catch (t: Throwable) {
            // nothing to do: json解析失败，直接抛弃消息
        }
        return null
    }

    companion object {
        private const val TAG = "CommonDialogDmcMsgReceiver -> "
    }
}
