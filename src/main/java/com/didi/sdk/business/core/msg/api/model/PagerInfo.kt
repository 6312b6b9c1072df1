package com.didi.sdk.business.core.msg.api.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** One page of the message box: its messages and the tabs to show. */
class PagerInfo : BaseNetResponse() {
    var data: Data? = null

    class Data {
        @SerializedName("list")
        var mList: List<HomeMsg>? = null

        @SerializedName("tabs")
        var mTabDatas: List<Tab>? = null
    }

    class Tab {
        var type: Int = 0
        var name: String? = null
    }
}
