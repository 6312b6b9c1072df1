/*
 * Holds constant string keys named for a travel id, oid, token and a travel-before detail bundle
 * entry.
 */
package com.didi.sdk.business.core.sfc.pre.constants

class SFCTravelPreConstants {

    companion object{
        const val paramsTravelId = "params_travel_id"
        const val paramsOid: String = "params_oid"
        const val paramsToken: String = "params_token"
        const val paramsTravelBeforeDetail: String = "bundle_data_travel_before_detail"
    }

}
