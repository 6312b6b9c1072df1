package com.didi.sdk.tools.utils

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.util.DistanceUtil

/**
 * Takes bare coordinates so callers need not build LatLng points themselves.
 */
object GeoUtils {
    /** Metres between two points given as latitude, longitude. */
    @JvmStatic
    fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        return DistanceUtil.DistanceBetween(LatLng(lat1, lng1), LatLng(lat2, lng2))
    }
}
