package com.didi.sdk.business.core.home.api.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * The home page's state of the ride-sharing (SFC) tab: the recruiting agreement to sign while the
 * driver has not signed, or the empty state while the service is unavailable.
 */
class SFCInfo {
    /**
     * JSON keys here are snake_case, so these names must match the server's keys exactly.
     */
    @SerializedName("sfc_data")
    var sfcData: SignAgreementInfo? = null

    @SerializedName("empty_state")
    var emptyState: EmptyState? = null

    /** The recruiting page: its picture, title ("{...}" highlighted), button text and agreement. */
    class SignAgreementInfo {
        @SerializedName("image_url")
        var imageUrl: String? = null
        var title: String? = null
        var desc: String? = null
        var link: String? = null
        @SerializedName("biz_id")
        var bizId: String? = null
        @SerializedName("order_id")
        var orderId: String? = null
        @SerializedName("sign_agreement_info")
        var signAgreementInfo: Agreement? = null
    }

    class Agreement {
        var url: String? = null
        var name: String? = null
        var version: String? = null
        var type: String? = null
        @SerializedName("sign_type")
        var signType: String? = null
    }

    class EmptyState {
        var content: Content? = null
    }

    class Content {
        var text: String? = null
    }

    /**
     * errno comes from BaseNetResponse; refresh checks it before reading data.
     */
    class Response : BaseNetResponse() {
        var data: SFCInfo? = null
    }
}
