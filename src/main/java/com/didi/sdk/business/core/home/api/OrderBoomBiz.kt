/*
 * Sends three order-boom network requests: a notice request, a chart request and a list request.
 * Each method moves to the IO dispatcher, builds a NetRequest naming a remote method, adds the
 * current city id and the login params, and passes it with the caller's callback to NetManager.
 * Results reach the caller only through that callback, since every method returns Unit.
 */
package com.didi.sdk.business.core.home.api

import com.didi.sdk.business.api.CityHelper
import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.PushTools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderBoomBiz {

    suspend fun requestAddNotice(boomDate:String, boomRange:String,callback: NetRequestCallback<BaseNetResponse>) {
        withContext(Dispatchers.IO){
            val request = NetRequest.Builder()
                .method("dOrderBoomNotice")
                .addParam("is_allow_out_push",if(PushTools.isAllowOutPush())1 else 0)
                .addParam("boom_date",boomDate)
                .addParam("boom_range",boomRange)
                .addParam("city_id", CityHelper.getInstance().cityId)
                .addParams(LoginInfo.getInstance().params)
                .build()
            NetManager.getInstance().execute(request, callback)
        }
    }

    /**
     * Unlike the other two methods, this one sends no date or range, only city and login params.
     */
    suspend fun requestPrivilegeChart(callback: NetRequestCallback<PrivilegeChartResponse>) {
        withContext(Dispatchers.IO){
            val request = NetRequest.Builder()
                .method("dOrderBoom")
                .addParam("city_id", CityHelper.getInstance().cityId)
                .addParams(LoginInfo.getInstance().params)
                .build()
            NetManager.getInstance().execute(request, callback)
        }
    }

    /**
     * Takes the same date and range pair as requestAddNotice but sends no push flag.
     */
    suspend fun requestPrivilegeList(boomDate:String, boomRange:String,callback: NetRequestCallback<PrivilegeListResponse>) {
        withContext(Dispatchers.IO){
            val request = NetRequest.Builder()
                .method("dOrderBoomPrivilege")
                .addParam("boom_date",boomDate)
                .addParam("boom_range",boomRange)
                .addParam("city_id", CityHelper.getInstance().cityId)
                .addParams(LoginInfo.getInstance().params)
                .build()
            NetManager.getInstance().execute(request, callback)
        }
    }
}
