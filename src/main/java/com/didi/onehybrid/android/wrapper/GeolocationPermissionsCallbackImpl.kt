/*
 * Adapts the platform geolocation permission callback to the library interface and exposes the
 * wrapped object unchanged.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.GeolocationPermissions

import com.didi.onehybrid.api.wrapper.IGeolocationPermissionsCallback

class GeolocationPermissionsCallbackImpl(val origin: GeolocationPermissions.Callback?) :
    IGeolocationPermissionsCallback {
    override fun invoke(origin: String?, allow: Boolean, retain: Boolean) {
        // Does nothing when no callback was wrapped.
        this.origin?.invoke(origin, allow, retain)
    }

    override fun getOriginEntity(): Any? {
        return this.origin
    }

}
