/*
 * Static helpers that turn departure and pickup map activity into named tracking events. The
 * activity covered includes recommended POI switches, clicks, auto-adsorb and drags, pin moves,
 * zoom, slide, POI info requests and failures. No state is kept between calls: each method builds
 * a fresh string-keyed map, adds only the fields its null and empty checks allow, and sends it
 * once. buildRecommendParams fills the recommend fields from a POI's base info, and
 * putDepartureParams adds passenger, phone and product from a departure parameter model.
 */
package com.didi.sdk.map.mappoiselect.hundredseventysevenguhjdjtny;

import android.content.Context;
import android.text.TextUtils;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.mappoiselect.DepartureManager;
import com.didi.sdk.map.mappoiselect.adsorb.AdsorbConfig;
import com.didi.sdk.map.mappoiselect.adsorb.AdsorbTypeHolder;
import com.didi.sdk.map.mappoiselect.extra.IDepartureParamModel;
import com.didi.sdk.map.mappoiselect.model.DepartureAddress;
import com.didi.sdk.map.mappoiselect.model.PinMoveInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.HashMap;

public class DepartureTracker {

	/**
	 * Event names for the four recommend-POI actions; each trackRecommend method pairs one of them
	 * with buildRecommendParams.
	 */
	private static final String EVENT_RECOMMEND_CLICK = "map_recommend_ck";
	private static final String EVENT_RECOMMEND_SWITCH = "map_recommend_sw";
	private static final String EVENT_RECOMMEND_AUTO_ADSORB = "map_recommend_autoAdsorb";
	private static final String EVENT_RECOMMEND_DRAG = "map_recommend_drag";

	/**
	 * Keys filled by buildRecommendParams from a POI's base info.
	 */
	private static final String KEY_RECOMMEND_LNG = "recommend_lng";
	private static final String KEY_RECOMMEND_LOCATION = "recommend_location";
	private static final String KEY_SRCTAG = "srctag";
	private static final String EVENT_REGO_TOP_FAIL = "com_map_regotop_fail";
	private static final String KEY_RECOMMEND_LAT = "recommend_lat";

	/**
	 * Paired numeric and string codes for the out and in directions.
	 */
	public static final int DIRECTION_OUT_CODE = 1;
	public static final int DIRECTION_IN_CODE = 0;

	public static final String DIRECTION_OUT = "out";
	public static final String DIRECTION_IN = "in";
	private static final String EVENT_PIN_MOVE = "pin_move";

	/**
	 * A null POI sends nothing. Otherwise the event goes out with whatever buildRecommendParams
	 * returns, which is null when the base info is invalid.
	 */
	public static void trackRecommendSwitch(RpcPoi result) {
		if (result == null) {
			return;
		}
		final String EVENT = EVENT_RECOMMEND_SWITCH;
		// The empty string is passed as the second argument of trackEvent, next to the event name.
		final String SEP = "";
		HashMap<String, Object> map = buildRecommendParams(result);
		OmegaSDK.trackEvent(EVENT, SEP, map);
	}

	/**
	 * Same flow as trackRecommendSwitch, under the auto-adsorb event name.
	 */
	public static void trackRecommendAutoAdsorb(RpcPoi result) {
		if (result == null) {
			return;
		}
		final String EVENT = EVENT_RECOMMEND_AUTO_ADSORB;
		final String SEP = "";
		HashMap<String, Object> map = buildRecommendParams(result);
		OmegaSDK.trackEvent(EVENT, SEP, map);
	}

	/**
	 * Same flow as trackRecommendSwitch, under the drag event name.
	 */
	public static void trackRecommendDrag(RpcPoi result) {
		if (result == null) {
			return;
		}
		final String EVENT = EVENT_RECOMMEND_DRAG;
		final String SEP = "";
		HashMap<String, Object> map = buildRecommendParams(result);
		OmegaSDK.trackEvent(EVENT, SEP, map);
	}

	/**
	 * Same flow as trackRecommendSwitch, under the click event name, with the empty string passed
	 * inline.
	 */
	public static void trackRecommendClick(RpcPoi result) {
		if (result == null) {
			return;
		}
		final String EVENT = EVENT_RECOMMEND_CLICK;
		HashMap<String, Object> map = buildRecommendParams(result);
		OmegaSDK.trackEvent(EVENT, "", map);

	}

	// Returns null unless the POI carries valid base info
	private static HashMap<String, Object> buildRecommendParams(RpcPoi result) {
		// Checking validity first lets the puts below dereference base_info directly.
		if (result == null || !result.isBaseInfoValid()) {
			return null;
		}
		HashMap<String, Object> map = new HashMap<>();
		map.put(KEY_RECOMMEND_LOCATION, result.base_info.displayname);
		map.put(KEY_RECOMMEND_LNG, result.base_info.lng);
		map.put(KEY_RECOMMEND_LAT, result.base_info.lat);
		map.put(KEY_SRCTAG, result.base_info.srctag);
		return map;
	}

	/**
	 * A null move info sends nothing. Otherwise coordinates, type, method and the first-move flag
	 * are sent as given.
	 */
	public static void trackPinMove(PinMoveInfo pinMove) {
		if (pinMove == null) {
			return;
		}
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("lon", pinMove.lon);
		map.put("lat", pinMove.lat);
		map.put("type", pinMove.type);
		map.put("method", pinMove.method);
		map.put("if_first", pinMove.ifFirst);
		OmegaSDK.trackEvent(EVENT_PIN_MOVE, "", map);
	}

	/**
	 * Both locations must be present because each is recorded through toString. Phone, error code
	 * and message go in as given, nulls included.
	 */
	public static void trackRegoTopFail(LatLng userloc, LatLng pinloc, String phone, int errcode, String errmsg) {
		if (userloc == null || pinloc == null) {
			return;
		}
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("user_loc", userloc.toString());
		map.put("pin_loc", pinloc.toString());
		map.put("phone_num", phone);
		map.put("errorcode", errcode);
		map.put("errormessage", errmsg);
		OmegaSDK.trackEvent(EVENT_REGO_TOP_FAIL, "", map);
	}

	/**
	 * Sends the ratio under scale, plus the shared departure fields when a model is given.
	 */
	public static void trackBaseZoom(double ratio, IDepartureParamModel paramsModel) {
		final String EVENT = "map_base_zoom";
		HashMap<String, Object> map = new HashMap<>();
		map.put("scale", ratio);
		putDepartureParams(map, paramsModel);
		OmegaSDK.trackEvent(EVENT, map);
	}

	/**
	 * Pin coordinates and zoom are always put, possibly as null. Head coordinates and their time
	 * are added only when non-null. The follow flag is stored as 1 or 0.
	 */
	public static void trackFirstPinShow(Double pin_lng, Double pin_lat, Double head_lng, Double head_lat,
			Long head_loc_time, Double zoom, Boolean is_follow_scense, IDepartureParamModel paramsModel) {
		final String EVENT = "map_fist_pin_show";
		HashMap<String, Object> map = new HashMap<>();
		map.put("pin_lng", pin_lng);
		map.put("pin_lat", pin_lat);
		if (head_lng != null)
			map.put("head_lng", head_lng);
		if (head_lat != null)
			map.put("head_lat", head_lat);
		if (head_loc_time != null)
			map.put("head_loc_time", head_loc_time);
		map.put("is_follow", is_follow_scense ? 1 : 0);
		map.put("scale", zoom);
		putDepartureParams(map, paramsModel);
		OmegaSDK.trackEvent(EVENT, map);
	}

	/**
	 * Carries only the departure fields, so a null model sends the event with an empty map.
	 */
	public static void trackBaseSlide(IDepartureParamModel paramsModel) {
		final String EVENT = "map_base_slide";
		HashMap<String, Object> map = new HashMap<>();
		putDepartureParams(map, paramsModel);
		OmegaSDK.trackEvent(EVENT, map);
	}

	/**
	 * A null model or map leaves the map untouched, but callers still send their event.
	 */
	private static void putDepartureParams(HashMap<String, Object> map, IDepartureParamModel paramsModel) {
		if (paramsModel == null || map == null) {
			return;
		}
		// passenger_id
		map.put("passenger_id", paramsModel.getPassengerId());
		// phone
		map.put("phone", paramsModel.getPhone());
		// product
		map.put("product", paramsModel.getProduct());
	}

	/**
	 * Request and response events share the request_in_lat and request_in_lng keys; the response
	 * also adds the status.
	 */
	public static void trackPoiInfoRequest(LatLng targetLatLng) {
		final String EVENT = "map_poiinfo_request_event";
		HashMap<String, Object> map = new HashMap<>();
		map.put("request_in_lat", targetLatLng.latitude);
		map.put("request_in_lng", targetLatLng.longitude);
		OmegaSDK.trackEvent(EVENT, map);
	}

	public static void trackPoiInfoResponse(LatLng targetLatLng, int poiInfoStatus) {
		final String EVENT = "map_poiinfo_response_event";
		HashMap<String, Object> map = new HashMap<>();
		map.put("request_in_lat", targetLatLng.latitude);
		map.put("request_in_lng", targetLatLng.longitude);
		map.put("poiinfo_status", poiInfoStatus);
		OmegaSDK.trackEvent(EVENT, map);
	}

	/**
	 * The seven POI fields appear only with a non-null base info. Operation, fence, success, the
	 * recommend flag, search id and the adsorb config's byserver value are always put.
	 */
	public static void trackDeparturePoiInfo(boolean actionSuccess, boolean isRecommend, String operation,
			String fenceid, String searchid, RpcPoiBaseInfo baseInfo) {
		final String EVENT = "android_departure_poi_info";
		HashMap<String, Object> map = new HashMap<>();
		if (baseInfo != null) {
			map.put("poiid", baseInfo.poi_id);
			map.put("lat", baseInfo.lat);
			map.put("lng", baseInfo.lng);
			map.put("srctag", baseInfo.srctag);
			map.put("name", baseInfo.displayname);
			map.put("coordinate", baseInfo.coordinate_type);
			map.put("absorb", baseInfo.is_recommend_absorb);
		}
		map.put("operation", operation);
		map.put("fenceid", fenceid);
		map.put("success", actionSuccess);
		map.put("byserver", AdsorbConfig.getByServer());
		map.put("recshow", isRecommend);
		map.put("searchid", searchid);
		OmegaSDK.trackEvent(EVENT, map);
	}

	/**
	 * Each group of fields is optional. The POI id and coordinates need valid base info, the phone
	 * must be non-empty, and the current coordinates need both a context and a last known
	 * location.
	 */
	public static void trackHomepagePickupClick(RpcPoi recommendPickup, Context context, String phone) {
		final String EVENT = "map_homepage_recommend_pickup_ck";
		HashMap<String, Object> map = new HashMap<String, Object>();
		if (recommendPickup != null && recommendPickup.isBaseInfoValid()) {
			map.put("search_id", recommendPickup.searchId);
			map.put("poi_id", recommendPickup.base_info.poi_id);
			map.put("poi_lat", recommendPickup.base_info.lat);
			map.put("poi_lng", recommendPickup.base_info.lng);
		}
		if (!TextUtils.isEmpty(phone)) {
			map.put("phone", phone);
		}
		if (context != null) {
			// Only the last known location is read; when it is null, the current coordinates are
			// left out.
			DIDILocation location = DIDILocationManager.getInstance(context).getLastKnownLocation();
			if (location != null) {
				map.put("current_lat", location.getLatitude());
				map.put("current_lng", location.getLongitude());
			}
		}
		OmegaSDK.trackEvent(EVENT, map);
	}

	public static void trackHomepageMapDrag(RpcPoi recommendPickup, com.didi.common.map.Map map, boolean adsorbed,
			String phone, String pageid) {
		final String EVENT = "map_homepage_map_drag";
		HashMap<String, Object> params = new HashMap<String, Object>();
		// POI details are reported only when the pin was not adsorbed
		if (recommendPickup != null && recommendPickup.isBaseInfoValid() && !adsorbed) {
			params.put("search_id", recommendPickup.searchId);
			params.put("poi_id", recommendPickup.base_info.poi_id);
			params.put("poi_lat", recommendPickup.base_info.lat);
			params.put("poi_lng", recommendPickup.base_info.lng);
		}
		// Zoom, current location and camera target all come from the map, so without a map none of
		// them is recorded.
		if (map != null) {
			if (map.getCameraPosition() != null) {
				params.put("zoom_level", map.getCameraPosition().zoom);
			}
			Context context = map.getContext();
			// The location manager is looked up with the map's own context.
			DIDILocation location = DIDILocationManager.getInstance(context).getLastKnownLocation();
			if (location != null) {
				params.put("current_lat", location.getLatitude());
				params.put("current_lng", location.getLongitude());
			}
			LatLng latlng = map.getCameraPosition() != null ? map.getCameraPosition().target : null;
			if (latlng != null) {
				params.put("lat", latlng.latitude);
				params.put("lng", latlng.longitude);
			}
		}
		if (!TextUtils.isEmpty(phone)) {
			params.put("phone", phone);
		}
		// An adsorbed drag reports absorb type "-1" instead of the holder's current type.
		if (adsorbed) {
			params.put("absorb_type", "-1");
		} else {
			params.put("absorb_type", AdsorbTypeHolder.getAbsorbType());
		}
		// A non-adsorbed drag raises the stored count by one. For example, a stored count of 2 is
		// reported as 3, while an adsorbed drag reports 2 unchanged.
		int absorbTimes = DepartureManager.getInstance().getAbsorbTimes();
		if (!adsorbed) {
			absorbTimes += 1;
		}
		params.put("absorb_times", absorbTimes);
		if (!TextUtils.isEmpty(pageid)) {
			params.put("page_id", pageid);
		}
		OmegaSDK.trackEvent(EVENT, params);
	}

	/**
	 * A pin position is required. City and category are added only when non-empty, with category
	 * under the key op.
	 */
	public static void trackDepartureFailReason(String state, LatLng pinPosition, String city, String category) {
		if (pinPosition == null) {
			return;
		}
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("reason", state);
		params.put("lat", pinPosition.latitude);
		params.put("lng", pinPosition.longitude);
		if (!TextUtils.isEmpty(city)) {
			params.put("city", city);
		}
		if (!TextUtils.isEmpty(category)) {
			params.put("op", category);
		}
		OmegaSDK.trackEvent("map_departure_fail_reason", params);
	}

	/**
	 * All three values are sent as given, with no checks.
	 */
	public static void trackPickUpReplace(int is_replace, String request_source_type, double replace_distance) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("is_replace", is_replace);
		params.put("replace_distance", replace_distance);
		params.put("request_source_type", request_source_type);
		OmegaSDK.trackEvent("map_pick_up_replace_sw", params);
	}

	public static void trackPickupConfirmDrag(String pageId, String entrancePageId, String callerId, DepartureAddress da) {
		// 只对POI做统计
		if (da != null && da.getAddress() != null && da.getAddress().isBaseInfoValid()) {
			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("page_id", pageId);
			params.put("entrance_page_id", entrancePageId);
			params.put("caller_id", callerId);

			// base_info is read directly because the enclosing check confirmed it is valid.
			RpcPoiBaseInfo baseInfo = da.getAddress().base_info;
			params.put("poi_id", baseInfo.poi_id);
			params.put("poi_name", baseInfo.displayname);
			params.put("lat", baseInfo.lat);
			params.put("lng", baseInfo.lng);
			params.put("srctag", baseInfo.srctag);

			// Move reason and adsorb type come from the departure address itself.
			params.put("move_reason", da.getMoveReason());
			params.put("adsorb_type", da.getAdsorbType());

			final String eventhomepage = "didisix_home_map_drag_adsorb";
			final String eventpickp = "didisix_pickupconfirm_map_drag_adsorb";
			// The page id is matched case-insensitively against the pickup-confirm constant. For
			// example, "PickupConfirm" selects the pickup-confirm event, and any other id, null
			// included, selects the homepage event.
			String event = PageIdProvider.PAGE_PICKUP_CONFIRM.equalsIgnoreCase(pageId) ? eventpickp : eventhomepage;
			OmegaSDK.trackEvent(event, params);
		}
	}

	/**
	 * The page id is sent without checks, null included.
	 */
	public static void trackKfMapStartBubble(String pageId) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("page_id", pageId);
		OmegaSDK.trackEvent("kf_map_start_bubble_ck", map);
	}

	/**
	 * Page id and type are sent as given, with no checks.
	 */
	public static void trackKfSfcMapSd(String pageId, String type) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("page_id", pageId);
		map.put("type", type);
		OmegaSDK.trackEvent("kf_sfc_map_sd", map);
	}
}
