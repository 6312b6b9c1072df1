package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse

/** The hot-map places recommended after a detection. */
class StateDetectHotMapRecommendResponse : BaseNetResponse() {
    var data: RecommendData? = null

    class RecommendData {
        var title: String? = null
        var imageUrl: String? = null
        /**
         * A val, yet Gson fills it by reflection; code cannot set it.
         */
        val items: List<RecommendItem>? = null

        class RecommendItem {
            var name: String? = null
            /**
             * Both coordinates are 0.0 when the server leaves them out.
             */
            var lat: Double = 0.0
            var lng: Double = 0.0
            /**
             * True shows a line under this place's row.
             */
            var showDivider: Boolean = false
        }
    }
}
