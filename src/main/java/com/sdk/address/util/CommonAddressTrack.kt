/*
 * Reports address-page analytics events. Each companion function builds a fresh parameter map,
 * fills it from its arguments under fixed keys, and sends it with a fixed event name to
 * trackEvent. The string constants are the values callers can pass as the business line and
 * function name of the setting-item event.
 */
package com.sdk.address.util

import com.didichuxing.omega.sdk.init.OmegaSDK

class CommonAddressTrack {
    companion object {
        // Address page shown
        fun kf_address_pg_sw(is_home: String, is_company: String) {
            // Values are typed Any so one map can hold both strings and the Int result of the
            // setting-item event.
            val params = HashMap<String, Any>()
            params["is_home"] = is_home
            params["is_company"] = is_company
            OmegaSDK.trackEvent("kf_address_pg_sw", params)
        }


        // Home address clicked
        fun kf_address_home_ck() {
            // Events without arguments still send an empty map rather than no map.
            val params = HashMap<String, Any>()
            OmegaSDK.trackEvent("kf_address_home_ck", params)
        }

        // Company address clicked
        fun kf_address_company_ck() {
            val params = HashMap<String, Any>()
            OmegaSDK.trackEvent("kf_address_company_ck", params)
        }


        // Setting item clicked
        fun kf_address_setting_item_ck(businessLine: String, functionName: String, result: Int) {
            val params = HashMap<String, Any>()
            params["business_line"] = businessLine
            params["function_name"] = functionName
            params["result"] = result
            OmegaSDK.trackEvent("kf_address_setting_item_ck", params)
        }

        val BUSINESS_LINE_WYC = "wyc"

        val BUSINESS_LINE_KF = "kf"

        val FUNCTION_NAME_SAVE_ADDRESS = "save_address"

        val FUNCTION_NAME_COMMUTE_MSG = "commute_msg"

    }


}
