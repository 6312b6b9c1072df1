package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.business.view.banner.HhBannerView
import com.google.gson.annotations.SerializedName
import com.didi.sdk.foundation.net.BaseNetResponse

/** The SFC home page's activities, shown as a carousel. */
class SFCActResponse : BaseNetResponse() {
    var data: Data? = null

    /**
     * list is null when absent. Each item feeds HhBannerView through the imageUrl it overrides.
     */
    data class Data(val list: List<ActItem>? = null)

    /** One activity: its picture, and its page, "h5" a web link or "applets" an applet. */
    data class ActItem(
        @SerializedName("image_url")
        override val imageUrl: String? = null,
        val type: String? = null,
        val link: String? = null
    ) : HhBannerView.BannerItemData
}
