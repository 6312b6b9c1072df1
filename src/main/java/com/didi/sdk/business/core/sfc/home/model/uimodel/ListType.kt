package com.didi.sdk.business.core.sfc.home.model.uimodel

import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.view.banner.HhBannerView

/** The rows of the SFC home page's list that its binders draw. */
sealed class ListType {
    /**
     * Both rows accept null, so their binders must draw them with no data.
     */
    data class Banner(val banners: List<HhBannerView.BannerItemData>?) : ListType()
    data class PlatformRules(val rules: SFCIndexResponse.ServInfo?) : ListType()
}
