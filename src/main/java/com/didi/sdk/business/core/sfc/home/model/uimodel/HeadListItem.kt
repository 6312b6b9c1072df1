package com.didi.sdk.business.core.sfc.home.model.uimodel

import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse

/** The rows of the SFC home page's head list. */
sealed class HeadListItem {
    /**
     * Only the head card takes a nullable payload; the other rows need their data.
     */
    data class HeadInfoItem(val headInfo: SFCIndexResponse.HeadInfo?) : HeadListItem()
    data class ServInfoItem(val servInfo: SFCIndexResponse.ServInfo) : HeadListItem()
    data class TravelItem(val travel: SFCTravelResponse.Travel) : HeadListItem()
    data class ActItem(val acts: List<SFCActResponse.ActItem>) : HeadListItem()
}
