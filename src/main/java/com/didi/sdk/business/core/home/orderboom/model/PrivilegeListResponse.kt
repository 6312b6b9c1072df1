package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The privileges of one order-boom range (dOrderBoomPrivilege). */
class PrivilegeListResponse : BaseNetResponse() {
    var data: PrivilegeData? = null

    class PrivilegeData {
        /**
         * A missing list key leaves this null, not empty.
         */
        @SerializedName("list")
        var list: List<PrivilegeChildItem>? = null

        class PrivilegeChildItem {
            var title: String? = null
            var subtitle: String? = null
            var value: String? = null
            @SerializedName("jump_url")
            var jumpUrl: String? = null
        }
    }
}
