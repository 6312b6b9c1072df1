package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to a drunk-passenger report. */
class DrunkReportResult : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    /**
     * Has no fields, so only the base response's own fields are read from the answer.
     */
    class Data : Serializable
}
