/*
 * Builds and sends the POST request that fetches the scene card for one order. It attaches the
 * current login token and city id, and hands the parsed response to the caller's callback.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.net

import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse

class SceneCardRequest {

    fun getSceneCard(oid: String?, netRequestCallback: NetRequestCallback<SceneCardResponse>): Any? {
        val netRequest = NetRequest.Builder()
                .setToken(LoginInfo.getInstance().token)
                .setOperation("dGetSceneCard")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("oid", oid)
                .addParam("city_id", CityInfo.getInstance().cityId)
                .build()
        // Returns the request manager's value for this call unchanged; the card itself reaches the
        // caller only through the callback.
        return NetRequestManager.getInstance().execute(netRequest, netRequestCallback)
    }
}
