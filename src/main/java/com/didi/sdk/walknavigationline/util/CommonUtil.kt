/*
 * Converts coordinates from the map model LatLng type to the common model LatLng type, copying
 * only latitude and longitude.
 */
package com.didi.sdk.walknavigationline.util

import com.didi.common.map.model.LatLng

class CommonUtil {
    companion object {
        fun convertToCommonLatLng(latLng: com.didi.map.outer.model.LatLng): LatLng {
            return LatLng(latLng.latitude, latLng.longitude)
        }

        /**
         * Keeps the input order, and an empty list yields an empty list.
         */
        fun convertToCommonLatLngs(latLngs: List<com.didi.map.outer.model.LatLng>): List<LatLng> {
            val result = arrayListOf<LatLng>()
            latLngs.forEach {
                result.add(convertToCommonLatLng(it))
            }
            return result
        }
    }
}
