/*
 * Builds analytics payloads for the search confirm page and the drop-off map page, and sends each
 * one with OmegaSDK.trackEvent under a fixed event name. Each function builds a new HashMap from
 * the PoiSelectParam and its own arguments, then fires exactly one event. Nothing is stored
 * between calls, so the functions can be called in any order. The passenger id always comes from
 * getUserInfoCallback?.getPrimaryId(), and an empty string is sent when either part of that chain
 * is null.
 */
package com.sdk.address.address.confirm.search.util

import com.didichuxing.omega.sdk.init.OmegaSDK
import com.sdk.poibase.PoiSelectParam

/**
 * description ： 搜索确认页埋点上报
 */
class SearchConfirmTrack {
    /**
     * Companion members can be called as SearchConfirmTrack.trackXxx(...) without creating an
     * instance.
     */
    companion object {

        /**
         * These are plain val rather than const val, so Kotlin callers read them through a getter
         * and they are not inlined at compile time.
         */
        val DROPOFF_MAP_PAGE_TYPE_POINT = 2
        val DROPOFF_MAP_PAGE_TYPE_DRAG = 3

        /****
         * 地图页-sug提示条 SW
         */
        fun trackMapWycSugTipsbarSw(param: PoiSelectParam<*, *>, model: String?, isExSearch: Boolean) {
            // The map's value type is the non-null Any, so every nullable input below is replaced
            // with "" before it is stored.
            val parms = hashMapOf<String, Any>()
            // The when has no else branch, so an addressType other than 1, 2 or 5 leaves out the
            // page_id key but still sends the event. For example, addressType 3 sends the event
            // without page_id.
            when (param.addressType) {
                1 ->  //起点
                    parms["page_id"] = "indvpickup"
                2 -> parms["page_id"] = "indvdestination"
                5 ->  //途经点选点
                    parms["page_id"] = "waypoint"
            }
            parms["entrance_page_id"] = param.entrancePageId ?: ""
            parms["passager_id"] = param.getUserInfoCallback?.getPrimaryId() ?: ""
            // The Boolean is sent as the Int 1 or 0, not as true or false.
            parms["is_have_search_button"] = if (isExSearch) 1 else 0
            parms["searchid"] = model ?: ""
            OmegaSDK.trackEvent("map_wyc_sug_tipsbar_sw", parms)
        }

        /****
         * 地图页-sug提示条 CK
         */
        fun trackMapWycSugTipsbarCk(param: PoiSelectParam<*, *>, model: String?) {
            // This builds the same page_id, entrance, passenger and search id fields as the show
            // event, but without is_have_search_button.
            val parms = hashMapOf<String, Any>()
            when (param.addressType) {
                1 ->  //起点
                    parms["page_id"] = "indvpickup"
                2 -> parms["page_id"] = "indvdestination"
                5 ->  //途经点选点
                    parms["page_id"] = "waypoint"
            }
            parms["entrance_page_id"] = param.entrancePageId ?: ""
            parms["passager_id"] = param.getUserInfoCallback?.getPrimaryId() ?: ""
            parms["searchid"] = model ?: ""
            OmegaSDK.trackEvent("map_wyc_sug_tipsbar_ck", parms)
        }

        /**
         * 下车点选择地图页 EN
         */
        fun trackMapWycSelectDropoffMapPageEn(param: PoiSelectParam<*, *>) {
            val parms = hashMapOf<String, Any>()
            // This page-enter event carries only the passenger id.
            parms["passenger_id"] = param.getUserInfoCallback?.getPrimaryId() ?: ""
            OmegaSDK.trackEvent("map_wyc_select_dropoff_map_page_en", parms)
        }

        /**
         * 下车点选择地图页 EX
         * @param duration 页面停留时长
         */
        fun trackMapWycSelectDropoffMapPageEx(param: PoiSelectParam<*, *>?, duration: Long) {
            val parms = hashMapOf<String, Any>()
            // Unlike the other functions, param is nullable here, so a null param still sends the
            // exit event with an empty passenger_id.
            parms["passenger_id"] = param?.getUserInfoCallback?.getPrimaryId() ?: ""
            // Dividing by the Float 1000f gives a fractional value instead of integer division.
            // For example, a duration of 2500 is sent as 2.5f, while 999 is sent as 0.999f rather
            // than 0.
            parms["pub_page_duration"] = duration / 1000f
            OmegaSDK.trackEvent("map_wyc_select_dropoff_map_page_ex", parms)
        }

        /***
         * 引导区域点击确认按钮 CK
         */
        fun trackMapWycSelectDropoffMapPageDropoffConfirmCk(
            param: PoiSelectParam<*, *>,
            dropoffMapType: Int,
            pinCurrentDropoffId: String?,
            pinCurrentDropoffName: String?,
            dropoff_id: String,
            dropoff_name: String,
            searchId: String?
        ) {
            val parms = hashMapOf<String, Any>()
            parms["passenger_id"] = param.getUserInfoCallback?.getPrimaryId() ?: ""
            // dropoffMapType is passed through unchanged as an Int, and no range is checked here.
            parms["dropoff_map_page_type"] = dropoffMapType
            parms["poi_id"] = pinCurrentDropoffId ?: ""
            parms["poi_name"] = pinCurrentDropoffName ?: ""
            // dropoff_id and dropoff_name are non-null parameters, so they are stored without a
            // fallback.
            parms["dropoff_id"] = dropoff_id
            parms["dropoff_name"] = dropoff_name
            parms["searchid"] = searchId ?: ""
            OmegaSDK.trackEvent("map_wyc_select_dropoff_map_page_dropoff_confirm_ck", parms)
        }

        /**
         * 地图区域POI点位点击
         */
        fun trackMapWycSelectDropoffMapPagePoiCk(
            param: PoiSelectParam<*, *>,
            dropoffMapType: Int,
            clickType: Int,
            pinCurrentDropoffId: String?,
            pinCurrentDropoffName: String?,
            query: String?,
            searchId: String?
        ) {
            val parms = hashMapOf<String, Any>()
            parms["passenger_id"] = param.getUserInfoCallback?.getPrimaryId() ?: ""
            parms["dropoff_map_page_type"] = dropoffMapType
            // clickType is sent as the raw Int supplied by the caller.
            parms["click_type"] = clickType
            parms["poi_id"] = pinCurrentDropoffId ?: ""
            parms["poi_name"] = pinCurrentDropoffName ?: ""
            parms["query"] = query ?: ""
            parms["searchid"] = searchId ?: ""
            OmegaSDK.trackEvent("map_wyc_select_dropoff_map_page_poi_ck", parms)
        }

        /**
         * @param pinCurrentDropoffId pin当前指向的下车点id
         * @param pinCurrentDropoffName pin当前指向的下车点名称
         *       @param currentCardOptNum 当前卡片操作次数
         *       @param moveReason 地图移动的原因
         *       @param absorbType 吸附类型
         *       @param searchId 搜索id
         */
        fun trackMapWycSelectDropoffMapPageDropoffMoveCk(
            param: PoiSelectParam<*, *>,
            pinCurrentDropoffId: String?,
            pinCurrentDropoffName: String?,
            currentCardOptNum: String?,
            moveReason: String?,
            absorbType: String?,
            searchId: String?
        ) {
            val parms = hashMapOf<String, Any>()
            parms["passenger_id"] = param.getUserInfoCallback?.getPrimaryId() ?: ""
            // Only this move event also reports callerId, with "" when it is null.
            parms["caller_id"] = param.callerId ?: ""
            parms["pin_current_dropoff_id"] = pinCurrentDropoffId ?: ""
            parms["pin_current_dropoff_name"] = pinCurrentDropoffName ?: ""
            // The card operation count is taken as a String? and sent as text, not converted to a
            // number.
            parms["current_card_opt_num"] = currentCardOptNum ?: ""
            parms["move_reason"] = moveReason ?: ""
            parms["absorb_type"] = absorbType ?: ""
            parms["searchid"] = searchId ?: ""
            OmegaSDK.trackEvent("map_wyc_select_dropoff_map_page_dropoff_move_ck", parms)
        }
    }
}
