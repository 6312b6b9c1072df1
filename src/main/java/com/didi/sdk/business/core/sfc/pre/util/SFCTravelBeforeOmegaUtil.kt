/*
 * Sends click and show events for trip screens through the instance returned by
 * Tracker.getInstance(), with one fixed event name per method. Each method builds a map from its
 * arguments, such as page, order id and travel id, and passes it to trackEvent in a single call.
 * No state is kept between calls. Nullable arguments go into the map as they are, so a null id
 * reaches Tracker unchanged.
 */
package com.didi.sdk.business.core.sfc.pre.util

import com.didi.sdk.business.api.Tracker

class SFCTravelBeforeOmegaUtil {

    companion object {

        /**
         * Values meant for the page argument of the tracking methods below.
         */
        const val sfcTravelDetail: String = "sfc_travel_detail"


        const val sfcOrderDetail: String = "sfc_order_detail"


        @JvmStatic
        fun trackTripStep(page: String, oid: String?, travelId: String?) {
            Tracker.getInstance().trackEvent("hh_sfc_trip_step_ck", mapOf(
                "page" to page,
                "order_id" to oid,
                "travel_id" to travelId
            ))
        }


        @JvmStatic
        fun trackOneMoreOrder(page: String, oid: String?, travelId: String?) {
            Tracker.getInstance().trackEvent("hh_sfc_onemore_order_ck", mapOf(
                "page" to page,
                "order_id" to oid,
                "travel_id" to travelId
            ))
        }


        /**
         * This event carries no order id, only page and travel id.
         */
        @JvmStatic
        fun trackMorePickupOrder(page: String, travelId: String?) {
            Tracker.getInstance().trackEvent("hh_sfc_more_pickuporder_ck", mapOf(
                "page" to page,
                "travel_id" to travelId
            ))
        }


        @JvmStatic
        fun trackAdjustOrderPopupShow(travelId: String?) {
            Tracker.getInstance().trackEvent("hh_sfc_adjust_order_popup_sw", mapOf(
                "travel_id" to travelId
            ))
        }

        /**
         * The button name is sent under the bt_txt key exactly as given, null included.
         */
        @JvmStatic
        fun trackAdjustOrderPopupClick(travelId: String?, btnName: String?) {
            Tracker.getInstance().trackEvent("hh_sfc_adjust_order_popup_ck", mapOf(
                "travel_id" to travelId,
                "bt_txt" to btnName
            ))
        }

        /**
         * order_status carries the raw Int status with no mapping, so callers decide its meaning.
         */
        fun trackIm(page: String, oid: String?, travelId: String?, status: Int) {
            Tracker.getInstance().trackEvent("hh_im_ck", mapOf(
                "page" to page,
                "order_id" to oid,
                "travel_id" to travelId,
                "order_status" to status
            ))
        }


        fun trackPhone(page: String, oid: String?, travelId: String?, status: Int) {
            Tracker.getInstance().trackEvent("hh_phone_ck", mapOf(
                "page" to page,
                "order_id" to oid,
                "travel_id" to travelId,
                "order_status" to status
            ))
        }


        fun trackPickupMoreButton(page: String, oid: String?, travelId: String?) {
            Tracker.getInstance().trackEvent("hh_pickup_more_bt_ck", mapOf(
                "page" to page,
                "order_id" to oid,
                "travel_id" to travelId
            ))
        }


        /**
         * Unlike the other fields, the result code is never sent as null.
         */
        @JvmStatic
        fun trackBeginTravel(travelId: String?, result: Int?) {
            Tracker.getInstance().trackEvent("hh_tech_sfc_begin_travel_result_ck", mapOf(
                "travel_id" to travelId,
                // -1 when no result code is known
                "code" to (result ?: -1)
            ))
        }


    }


}
