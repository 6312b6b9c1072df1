/*
 * Computes the great-circle distance in meters between two points with the haversine formula, for
 * either DoubleGeo or common LatLng inputs. Both overloads share rad for the degree-to-radian
 * conversion and return 0.0 when either point is null.
 */
package com.didi.sdk.walknavigationline.util

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object DistanceUtil {
    fun DistanceBetween(point1: DoubleGeo?, point2: DoubleGeo?): Double {
        return if (point1 != null && point2 != null) {
            val earthRadius = 6371.0
            // Coordinates are narrowed to Float before subtracting, so results can differ slightly
            // from the LatLng overload for the same points.
            val difLatitude = rad(point2.lat.toFloat().toDouble() - point1.lat.toFloat())
            val difLongitude = rad(point2.lng.toFloat().toDouble() - point1.lng.toFloat())
            val a = (sin(difLatitude / 2.0)
                    * sin(difLatitude / 2.0)
                    + (sin(difLongitude / 2.0)
                    * sin(difLongitude / 2.0)
                    * cos(rad(point1.lat.toFloat().toDouble()))
                    * cos(rad(point2.lat.toFloat().toDouble()))))
            // a is the haversine of the central angle, and the atan2 form turns it into the angle
            // in radians; for example, a 0.001 rad angle times 6371 km is 6.371 km, returned as
            // 6371 m.
            var distance = 2.0 * atan2(sqrt(a), sqrt(1 - a))
            distance *= earthRadius
            distance * 1000
        } else {
            0.0
        }
    }

    /**
     * Converts degrees to radians, so 180.0 becomes π.
     */
    private fun rad(d: Double): Double {
        return d * Math.PI / 180.0
    }

    fun DistanceBetween(point1: LatLng?, point2: LatLng?): Double {
        return if (point1 != null && point2 != null) {
            //地球平均半径（千米）
            val earthRadius = 6371.0
            //纬度差
            val difLatitude = rad(point2.latitude - point1.latitude)
            //经度差
            val difLongitude = rad(point2.longitude - point1.longitude)
            val a = (sin(difLatitude / 2.0)
                    * sin(difLatitude / 2.0)
                    + (sin(difLongitude / 2.0)
                    * sin(difLongitude / 2.0)
                    * cos(rad(point1.latitude))
                    * cos(rad(point2.latitude))))
            var distance = 2.0 * atan2(sqrt(a), sqrt(1 - a))
            distance *= earthRadius
            //换算为米
            distance * 1000
        } else {
            0.0
        }
    }
}
