package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/** The drunk-passenger report requests: the question of an order, and the driver's answer. */
internal object DrunkReportApi {

    /**
     * POST, with the token read at the call; the three ids pass as given, with no check for empty
     * values.
     */
    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>) {
        NetRequestManager.getInstance().send(NetRequest.Builder()
                .setToken(LoginInfo.getInstance().token)
                .setOperation("dDrunkReport")
                .setRequestType(NetRequestType.POST)
                .addParam("order_id", orderId)
                .addParam("question_id", questionId)
                .addParam("answer_type", answerType)
                .build(), callback)
    }

    /**
     * Also POST; nothing is returned, so the answer comes only through the callback.
     */
    fun requestInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>) {
        NetRequestManager.getInstance().send(NetRequest.Builder()
                .setToken(LoginInfo.getInstance().token)
                .setOperation("dGetDrunkReportInfo")
                .setRequestType(NetRequestType.POST)
                .addParam("order_id", orderId)
                .build(), callback)
    }
}
