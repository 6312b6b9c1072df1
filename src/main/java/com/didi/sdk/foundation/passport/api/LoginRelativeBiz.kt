/*
 * Builds passport requests and sends them off the calling thread. Each method wraps request
 * building and NetManager.send in a ThreadUtils background task and returns at once, so results
 * arrive only through the given callback. Values from the CityInfo and LoginInfo singletons are
 * read when the task runs, not when the method is called.
 */
package com.didi.sdk.foundation.passport.api

import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.model.ChildCompanyResponse
import com.didi.sdk.foundation.passport.model.LoginResponse
import com.didi.sdk.foundation.passport.model.NCheckIdStatusResponse
import com.didi.sdk.tools.utils.ThreadUtils

class LoginRelativeBiz {
    companion object {
        const val ERRNO_JUMP_WEB = 2172
    }

    /**
     * The request is unsigned and sends the caller's token as given; building and sending both
     * happen inside the task run in the background by ThreadUtils.
     */
    fun  doCheckIdCardStatus(token: String, callback: NetRequestCallback<NCheckIdStatusResponse>?) {
        ThreadUtils.runInBackground({
            val request = NetRequest.Builder()
                    .setPath("dCheckIdCardStatus/index")
                    .setNeedSign(false)
                    .addParam("token", token)
                    .build()
            val client = NetManager.getInstance()
            client.send(request, callback)
        })
    }

    /**
     * A null ticket or ID card number is sent as an empty string rather than left out. The ticket
     * goes under the "token" key, as in doCheckIdCardStatus.
     */
    fun doLoginByTicket(ticket: String?, idCardNo: String?, callback: NetRequestCallback<LoginResponse>?) {
        ThreadUtils.runInBackground({
            val request = NetRequest.Builder()
                    .setPath("dLogin/index")
                    .setNeedSign(false)
                    .addParam("token", ticket ?: "")
                    .addParam("id_card_no", idCardNo ?: "")
                    .addParam("city_id", CityInfo.getInstance().getCityId())
                    .build()
            val client = NetManager.getInstance()
            client.send(request, callback)
        })
    }

    /**
     * 切换公司
     * @param companyId 子公司id
     * @param productType 产品类型
     * @param callback 回调参数
     */
    fun dChangeTicket(companyId: String?, productType: Int, callback: NetRequestCallback<ChildCompanyResponse>?) {
        ThreadUtils.runInBackground({
            // Unlike the other two requests, this one carries the stored login token through
            // setToken instead of a param. It does not call setNeedSign, so signing follows the
            // builder default.
            val request = NetRequest.Builder()
                    .setToken(LoginInfo.getInstance().getToken())
                    .setPath("dChangeTicket")
                    .addParam("sub_company_id", companyId ?: "")
                    .addParam("product_type", productType)
                    .addParam("lat", CityInfo.getInstance().getLat())
                    .addParam("lng", CityInfo.getInstance().getLng())
                    .build()
            val client = NetManager.getInstance()
            client.send(request, callback)
        })
    }

}
