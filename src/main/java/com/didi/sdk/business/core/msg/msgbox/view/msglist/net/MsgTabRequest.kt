package com.didi.sdk.business.core.msg.msgbox.view.msglist.net

import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/** Fetches one page of a message tab. */
class MsgTabRequest {

    interface Callback {
        fun onReceiveResponse(info: PagerInfo?)
        fun onReceiveError()
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun requestList(pageNumber: Int, tabType: Int) {
        val request = NetRequest.Builder().setApiName(API_MSG_LIST)
            .param("tab_type", tabType).param("page_no", pageNumber).param("page_size", PAGE_SIZE).build()
        NetManager.getInstance().send(request, object : NetRequestCallback<PagerInfo> {
            override fun onReceiveResponse(id: String?, response: PagerInfo?) {
                callback?.onReceiveResponse(response)
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                callback?.onReceiveError()
            }
        })
    }

    companion object {
        private const val API_MSG_LIST = "dGetMsgList"
        private const val PAGE_SIZE = 10
    }
}
