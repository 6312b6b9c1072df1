package com.sdk.address.util

import com.didichuxing.omega.sdk.init.OmegaSDK

/**
 * Tracks clicks on the common addresses: "kf_address_<type>_ck" with the action.
 */
object AddressTracker {
    @JvmStatic
    fun track(type: String, action: String) {
        // Type "home" with action "edit" sends "kf_address_home_ck" with action=edit.
        OmegaSDK.trackEvent("kf_address_${type}_ck", hashMapOf<String, Any>("action" to action))
    }
}
