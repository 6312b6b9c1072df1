package com.peltelin.driver.order_serving.serving.component.recommendpsg.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A passenger recommended to the driver while serving: who, and the words that offer them.
 */
class RecommendPsgResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    /**
     * Each field is null when missing, and data itself is null when the answer has none.
     */
    class Data : Serializable {
        @SerializedName("oid")
        var oid: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("content")
        var content: String? = null
    }
}
