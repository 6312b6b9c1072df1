package com.didi.onehybrid.api.wrapper

/**
 * Answers a page's geolocation permission request.
 */
interface IGeolocationPermissionsCallback : IOriginEntity {
    /**
     * retain asks that the choice be kept for later requests from this origin.
     */
    fun invoke(origin: String?, allow: Boolean, retain: Boolean)
}
