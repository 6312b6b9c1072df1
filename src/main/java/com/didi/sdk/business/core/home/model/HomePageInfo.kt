package com.didi.sdk.business.core.home.model

import com.didi.sdk.business.core.home.model.HomeRewardInfo.Data.Banner
import com.google.gson.annotations.SerializedName

/** The home page's blocks as the server sends them: header, banner carousel, JinGang entries, rules. */
class HomePageInfo {

    class HeaderInfo {
        var title: String? = null
        /**
         * Gson reads the key sub_title into this field; without the annotation it would look for
         * subTitle.
         */
        @SerializedName("sub_title")
        var subTitle: String? = null
    }

    class BannerInfo {
        var color: String? = null
        var banners: List<Banner>? = null
    }

    class JinGangInfo {
        /**
         * A missing jingang_list key leaves this null, not empty.
         */
        @SerializedName("jingang_list")
        var jinGangList: List<JinGang>? = null

        class JinGang {
            var name: String? = null
            var icon: String? = null
            @SerializedName("jump_url")
            var jumpUrl: String? = null
        }
    }

    class ServInfo {
        var title: String? = null
        var rules: List<Rule>? = null

        class Rule {
            var name: String? = null
            @SerializedName("jump_url")
            var jumpUrl: String? = null
        }
    }
}
