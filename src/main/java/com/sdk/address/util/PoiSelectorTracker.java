/*
 * Sends analytics events for the pickupconfirm and indvpickup pages through OmegaSDK.trackEvent.
 * Each method fills a new HashMap with fixed strings and values taken from its arguments, then
 * passes it with one fixed event name; no state is kept between calls, so the methods can be
 * called in any order. Every method that takes a PoiSelectParam returns without sending anything
 * when it is null, and otherwise always sends entrance_page_id and caller_id from it. Place
 * details from an RpcPoi are added only when it is non-null and isBaseInfoValid() returns true, so
 * a missing place still yields the event, just without those keys.
 */
package com.sdk.address.util;

import android.text.TextUtils;

import com.didi.sdk.util.collection.CollectionUtil;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommonPoi;

import java.util.HashMap;
import java.util.Map;

public class PoiSelectorTracker {

    private static final String TAG = "PoiSelectorAddressTrack";

    /**
     * City keys are optional: with a null city the event is still sent, without city_id and
     * city_name. page_type is "map" when create is true and "list" otherwise, as in the next two
     * methods.
     */
    public static void trackPickupSwitchCity(boolean create, PoiSelectParam param, RpcCity city) {
        if (param == null)
            return;
        Map<String, Object> params = new HashMap<>();
        if (city != null) {
            params.put("city_id", city.cityId);
            params.put("city_name", city.name);
        }
        params.put("page_id", PageConstants.PICKUP_CONFIRM_PAGE);
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        params.put("page_type", create ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_swtcity_ck", params);
    }

    /**
     * Sends page_id, entrance_page_id, caller_id and page_type under the input event name.
     */
    public static void trackPickupInput(boolean create, PoiSelectParam param, RpcPoi poi) {
        if (param == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("page_id", PageConstants.PICKUP_CONFIRM_PAGE);
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        params.put("page_type", create ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_input_ck", params);
    }

    /**
     * Same keys and page_type rule as trackPickupInput, under the back event name.
     */
    public static void trackPickupBack(boolean create, PoiSelectParam param) {
        if (param == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("page_id", PageConstants.PICKUP_CONFIRM_PAGE);
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        params.put("page_type", create ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_back_ck", params);
    }

    /**
     * Unlike the pickup methods above, no page_type is sent here.
     */
    public static void trackBubbleConfirmReset(PoiSelectParam param) {
        if (param == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("page_id", PageConstants.PICKUP_CONFIRM_PAGE);
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        OmegaSDK.trackEvent("kf_bubble_confirm_reset_ck", params);
    }

    /**
     * moveReason and adsorbType are put as given, so a null value is stored as a null entry rather
     * than left out. Origin details include choose_f_srctag, while destination details carry only
     * name and coordinates; for example, a valid from and a null to yield from_addr, from_lat,
     * from_lng and choose_f_srctag but no to_ keys.
     */
    public static void trackPickupSubmit(PoiSelectParam param, RpcPoi from, RpcPoi to, String moveReason, String adsorbType) {
        if (param == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("page_id", PageConstants.PICKUP_CONFIRM_PAGE);
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        params.put("move_reason", moveReason);
        params.put("adsorb_type", adsorbType);
        if (from != null && from.isBaseInfoValid()) {
            params.put("from_addr", from.base_info.displayname);
            params.put("from_lat",from.base_info.lat);
            params.put("from_lng",from.base_info.lng);
            params.put("choose_f_srctag", from.base_info.srctag);
        }
        if (to != null && to.isBaseInfoValid()) {
            params.put("to_addr", to.base_info.displayname);
            params.put("to_lat",to.base_info.lat);
            params.put("to_lng",to.base_info.lng);
        }
        OmegaSDK.trackEvent("didisix_pickupconfirm_submit_ck", params);
    }

    /**
     * Sends only the two ids from param; no page_id is set for this event.
     */
    public static void trackPickupSwitch(PoiSelectParam param) {
        if (param == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);

        OmegaSDK.trackEvent("didisix_pickupconfirm_sw", params);
    }

    /**
     * Only coordinates are sent for each end, and each pair depends on its own poi being valid, so
     * the event may hold from, to, both or neither.
     */
    public static void trackPickupQuit(PoiSelectParam param, RpcPoi from, RpcPoi to) {
        if (param == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        if (from != null && from.isBaseInfoValid()) {
            params.put("from_lat",from.base_info.lat);
            params.put("from_lng",from.base_info.lng);
        }
        if (to != null && to.isBaseInfoValid()) {
            params.put("to_lat",to.base_info.lat);
            params.put("to_lng",to.base_info.lng);
        }
        OmegaSDK.trackEvent("didisix_pickupconfirm_quit", params);
    }

    /**
     * query and searchId are stored as passed, including null. page_id is the fixed string
     * "indvpickup" rather than a PageConstants value.
     */
    public static void trackIndvPickupQueryInput(PoiSelectParam param, String query, String searchId) {
        if (param == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("page_id","indvpickup");
        params.put("query", query);
        params.put("searchid", searchId);
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromqryinput_ck", params);
    }

    /**
     * Cancel event with page_id, entrance_page_id and caller_id only.
     */
    public static void trackPickupFromCancel(PoiSelectParam param) {
        if (param == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("page_id", PageConstants.PICKUP_CONFIRM_PAGE);
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);

        OmegaSDK.trackEvent("didisix_pickupconfirm_fromcancel_ck", params);
    }

    /**
     * A null or empty query is normalized to "", so the query key is always present as a string.
     */
    public static void trackPickupFromClear(PoiSelectParam param, String query) {
        if (param == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("page_id", PageConstants.PICKUP_CONFIRM_PAGE);
        params.put("query", TextUtils.isEmpty(query) ? "" : query);
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);

        OmegaSDK.trackEvent("didisix_pickupconfirm_fromclear_ck", params);
    }

    /**
     * Back event for the indvpickup page, carrying only page_id and the two ids.
     */
    public static void trackIndvPickupBack(PoiSelectParam param) {
        if (param == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("page_id","indvpickup");
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        OmegaSDK.trackEvent("map_indvpickup_back_ck", params);
    }

    /**
     * Same keys as trackIndvPickupBack, under the from-cancel event name.
     */
    public static void trackIndvPickupFromCancel(PoiSelectParam param) {
        if (param == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("page_id","indvpickup");
        params.put("caller_id", param.callerId);
        params.put("entrance_page_id", param.entrancePageId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromcancel_ck", params);
    }

    /**
     * Unlike the clear methods, query is sent without turning null into "".
     */
    public static void trackIndvPickupCityQuery(PoiSelectParam param, String query) {
        if (param == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("page_id","indvpickup");
        params.put("query", query);
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromqrycity_ck", params);
    }

    /**
     * City keys are added only for a non-null city, as in trackPickupSwitchCity, but this event
     * has no page_type.
     */
    public static void trackIndvPickupSwitchCity(PoiSelectParam param, RpcCity city) {
        if (param == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        if (city != null) {
            params.put("city_id",city.cityId);
            params.put("city_name",city.name);
        }
        params.put("page_id","indvpickup");
        OmegaSDK.trackEvent("didisix_indvpickup_fromswtcity_ck", params);
    }

    /**
     * display_name is the fixed string "home" whatever address holds. The address fields are added
     * only for a non-null address, and only that null check applies to an RpcCommonPoi.
     */
    public static void trackDestConfirmToHomeAddr(PoiSelectParam param, RpcCommonPoi address) {
        if (param == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        params.put("display_name","home");
        if (address != null) {
            params.put("display_address", address.address);
            params.put("poi_id", address.poi_id);
            params.put("poi_lng", address.longitude);
            params.put("poi_lat", address.latitude);
        }
        params.put("page_id","indvpickup");
        OmegaSDK.trackEvent("didisix_destconfirm_tohmaddr_ck", params);
    }
    /**
     * Mirrors the home method, with display_name "company" and its own event name.
     */
    public static void trackDestConfirmToCompanyAddr(PoiSelectParam param, RpcCommonPoi address) {
        if (param == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        params.put("display_name","company");
        if (address != null) {
            params.put("display_address", address.address);
            params.put("poi_id", address.poi_id);
            params.put("poi_lng", address.longitude);
            params.put("poi_lat", address.latitude);
        }
        params.put("page_id","indvpickup");
        OmegaSDK.trackEvent("didisix_destconfirm_towkaddr_ck", params);
    }

    /**
     * Uses the same normalization as trackPickupFromClear: a null query is sent as "".
     */
    public static void trackIndvPickupFromClear(PoiSelectParam param, String query) {
        if (param == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        params.put("page_id","indvpickup");
        params.put("query", TextUtils.isEmpty(query) ? "" : query);

        OmegaSDK.trackEvent("didisix_indvpickup_fromclear_ck", params);
    }

    /**
     * index is sent as rank, and srctag is always "ud_recent", even when address is invalid and
     * its display fields are left out. choose_time is sent as passed.
     */
    public static void trackIndvPickupRecom(PoiSelectParam param, int index, long choose_time, RpcPoi address) {
        if (param == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        if (address != null && address.isBaseInfoValid()) {
            params.put("display_name", address.base_info.displayname);
            params.put("display_address", address.base_info.address);
            params.put("poi_id", address.base_info.poi_id);
            params.put("poi_lat", address.base_info.lat);
            params.put("poi_lng", address.base_info.lng);
            params.put("searchid", address.searchId);
        }
        params.put("rank", index);
        params.put("choose_time", choose_time);
        params.put("srctag", "ud_recent");
        params.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_indvpickup_fromrecomlst_ck", params);
    }

    /**
     * position is sent as rank and index as rank_sub; for example, position 2 and index 0 give
     * rank 2 and rank_sub 0. srctag is always "autocomplete", and query is normalized to "" when
     * empty.
     */
    public static void trackIndvPickupSugList(PoiSelectParam param, int position, int index, long choose_time, String query, RpcPoi address) {
        if (param == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        if (address != null && address.isBaseInfoValid()) {
            params.put("display_name",address.base_info.displayname);
            params.put("display_address",address.base_info.address);
            params.put("poi_id", address.base_info.poi_id);
            params.put("poi_lat", address.base_info.lat);
            params.put("poi_lng", address.base_info.lng);
            params.put("searchid", address.searchId);
        }
        params.put("query", TextUtils.isEmpty(query) ? "" : query);
        params.put("rank", position);
        params.put("rank_sub", index);
        params.put("srctag", "autocomplete");
        params.put("choose_time", choose_time);
        // This second validity check guards the base_info access below. tag_name comes from the
        // first poi_tag only when that list is non-empty, and is_dropoff_confirm is added only
        // when extend_info is present.
        if (address != null && address.isBaseInfoValid()) {
            if (!CollectionUtil.isEmpty(address.base_info.poi_tag)) {
                params.put("tag_name", address.base_info.poi_tag.get(0).name);
            }
            if (address.extend_info != null) {
                params.put("is_dropoff_confirm", address.extend_info.enableEnterConfirmDropOffPage);
            }
        }
        params.put("page_id","indvpickup");
        OmegaSDK.trackEvent("didisix_indvpickup_fromsuglst_ck", params);
    }

    /**
     * cityId is stored under display_name and searchId under query, both as passed.
     */
    public static void trackIndvPickupListCity(PoiSelectParam param, String cityId, String searchId) {
        if (param == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("page_id","indvpickup");
        params.put("display_name", cityId);
        params.put("query", searchId);
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);

        OmegaSDK.trackEvent("didisix_indvpickup_fromlistcity_ck", params);
    }

    /**
     * Takes no param and needs no null check; the event goes out with an empty map.
     */
    public static void trackResetButtonTipCancel(){
        Map<String, Object> params = new HashMap<>();
        OmegaSDK.trackEvent("map_resetbuttontip_cancle_click_ck", params);
    }

    /**
     * Same pattern: a parameterless event sent with an empty map.
     */
    public static void trackBubbleResetPopShow(){
        Map<String, Object> params = new HashMap<>();
        OmegaSDK.trackEvent("kf_bubble_confirm_reset_pop_sw", params);
    }
}
