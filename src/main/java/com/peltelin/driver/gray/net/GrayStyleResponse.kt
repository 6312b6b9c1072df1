package com.peltelin.driver.gray.net

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * The answer of getIndexGrayStyle: whether the app is to be grey.
 */
class GrayStyleResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("is_gray")
        var isGray: Int = 0

        /**
         * Only 1 turns grey; 0, which is also the value when is_gray is missing, and any other
         * value do not.
         */
        fun isGreyStyle(): Boolean = isGray == 1
    }
}
