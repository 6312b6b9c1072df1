package com.didi.sdk.business.core.home.model

import com.google.gson.annotations.SerializedName

/** The home reward list: its header and its banners. */
class HomeRewardInfo {

    class Data {
        data class Head(
            val title: String? = null,
            @SerializedName("jump_text") val jumpText: String? = null,
            @SerializedName("jump_url") val jumpUrl: String? = null
        )

        /**
         * One carousel entry. VerticalCarouselView shows content, or title when content is empty.
         */
        class Banner {
            @SerializedName("activity_id")
            var activityId: String? = null
            var title: String? = null
            var content: String? = null
            @SerializedName("jump_url")
            var jumpUrl: String? = null
            /** "h5" opens the browser, "applets" an applet. */
            @SerializedName("jump_url_type")
            var jumpUrlType: String? = null
            @SerializedName("log_data")
            var logData: Map<String, Any?>? = null
            @SerializedName("click_tracks")
            var clickTracks: ArrayList<String>? = null
        }
    }
}
