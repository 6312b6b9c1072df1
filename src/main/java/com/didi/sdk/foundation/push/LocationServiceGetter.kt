/*
 * Supplies LocationService as a no-argument function; each invoke calls getInstance().
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.LocationService

class LocationServiceGetter : () -> LocationService {

    override fun invoke() = LocationService.getInstance()
}
