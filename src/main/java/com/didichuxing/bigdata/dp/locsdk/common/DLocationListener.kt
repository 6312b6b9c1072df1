/*
 * Receives location updates and location errors, either of which may arrive null.
 */
package com.didichuxing.bigdata.dp.locsdk.common

interface DLocationListener {
    fun onLocationChanged(location: DLocation?)

    fun onLocationError(error: DLocationError?)
}
