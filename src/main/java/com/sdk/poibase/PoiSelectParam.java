/*
 * Mutable holder of public fields describing one address-selection request: scene and business
 * strings, city and query data, start, end and way-point selections, display flags, and callbacks
 * to the caller. Callers set and read the fields directly, and the class adds only a few helpers.
 * isStartPoiValid and isEndPoiValid are null-safe checks on the point pairs, while copy and clone
 * produce a field-by-field duplicate. buildRequestParams adds user ids from the id callback, and
 * isSearch, on top of the inherited common request map.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.poi.FenceInfo;
import com.sdk.poibase.model.poi.StationInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 地址选择器的输入参数
 * 里面提供了各种需要的业务字段
 */
public class PoiSelectParam<A, C> extends CommonParam implements Cloneable {

    public static final int KIND_ONE = 1;

    /**
     * Several codes share a value, e.g. ROLE_CODE_TWO and ROLE_CODE_TWO_ALT are both 2, so a
     * comparison cannot tell them apart.
     */
    public static final int ROLE_CODE_ONE = 1;
    public static final int ROLE_CODE_TWO = 2;
    public static final int ROLE_CODE_TWO_ALT = 2;

    /**
     * CODE_ONE is the default for addressType and CODE_ZERO the default for isNeedCommon.
     */
    public static final int CODE_ZERO = 0;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int CODE_FOUR = 4;
    public static final int CODE_FIVE = 5;

    public static final int PICK_MODE_TWO = 2;
    public static final int MODE_CODE_THREE = 3;
    public static final int MODE_TWO = 2;
    public static final int MODE_FOUR = 4;

    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;

    public static final int STATE_ONE = 1;

    public static final int LEVEL_ONE = 1;
    public static final int FLAG_ONE = 1;

    // 默认的场景值
    public static final int DEFAULT_PLACE_TYPE = 8;

    private static final long serialVersionUID = 1743290509223551494L;
    public static final String EXTRA_ADDRESS_PARAM = "ExtraAddressParam";
    /**
     * Scene identifiers are plain strings, so changing a value's spelling changes what any code
     * comparing these strings sees, not just the constant.
     */
    public static final String SCENE_BABY_CAR = "baby_car";
    public static final String SCENE_YUEGANG = "yuegang";
    public static final String SCENE_INDV_DESTINATION = "indvdestination";
    public static final String SCENE_INDV_PICKUP = "indvpickup";

    public static final String SCENE_HOMEPAGE = "homepage";
    public static final String SCENE_HOMEPAGE_NOMAP = "homepage_nomap";
    public static final String SCENE_SMALL_MAP_HOMEPAGE = "smallmaphomepage";
    public static final String SCENE_SFC_HOMEPAGE = "sfchomepage";

    public static final String SCENE_CALL_CAR = "call_car";

    public static final String SCENE_ADDRESS = "address";
    public static final String SCENE_CONFIRM_PAGE = "confirmpage";
    public static final String SCENE_SFC_CONFIRM = "sfcconfirmpage";

    public static final String SCENE_DROPOFF_CONFIRM = "dropoff_confirm";

    public static final String SCENE_PICKUP_CONFIRM = "pickupconfirm";
    public static final String SCENE_BUSINESS_CAR = "business_car";
    public static final String SCENE_PICKUP_CONFIRM_LIST = "pickupconfirm_list";
    public static final String SCENE_DROPOFF_CONFIRM_LIST = "dropoff_confirm_list";

    public static final String SCENE_PICK_AIRPORT = "pick_airport";
    public static final String SCENE_DROP_AIRPORT = "drop_ariport";
    public static final String SCENE_AIRPORT_DESTINATION = "airport_destination";

    public static final String SCENE_WAYPOINT = "waypoint";

    public static final String SCENE_BOOK = "book";
    public static final String SCENE_HOME = "home";
    public static final String SCENE_COMPANY = "company";

    public static final String SCENE_TRIP_ASSISTANT = "trip_assistant";

    public static final String SCENE_PINCHECHE = "pincheche";
    public static final String SCENE_DISABLE_CAR = "disable_car";//无障碍

    public static final String SCENE_CHANGE = "change";
    public static final String SCENE_INTERCITY_CARPOOL= "intercity_carpool";
    public static final String SCENE_SELECT_DROPOFF_MAP = "select_dropoff_map";

    /**
     * SOURCE retention means the compiler discards this marker, so neither reflection nor the
     * class file can see it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ParamGroup {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ParamScope {
    }

    public @interface ParamFlag {
    }

    /**
     * setCities stores the list it is given, so getCities returns that same list, not a copy.
     */
    private ArrayList<C> cities;

    // [自己的业务线定义]比如 sfc约车、扫码上下车、拼车、顺风车
    public String requestScene;

    /**
     * Starts as "" rather than null, unlike most String fields here, which start null.
     */
    public String businessType = "";
    public int isHomeAndCompanySet = 0;

    /**
     * Starts null, so readers must check for null before iterating.
     */
    public ArrayList<RpcPoi> recommends;
    public int city_id;
    public String city_name;
    public String query;
    public int selectTime;
    public String order_type = "0";
    /**
     * Both pairs are null until set; isStartPoiValid and isEndPoiValid treat a null pair as
     * invalid.
     */
    public PoiSelectPointPair endPoiAddressPair;
    public PoiSelectPointPair startPoiAddressPair;
    public String departure_time;
    public String mansearch;
    public String searchHint;
    public int requestPageNum;
    public boolean isShowStationInfo;
    public StationInfo stationInfo;
    public SearchTextCallback searchTextCallback;
    public CommonAddressCallback commonAddressCallback;
    public CommonAddressControlType commonAddressControlType;
    public PoiMapListener managerCallback;
    public String is_test;//=1请求预发环境数据，=0则相反
    public String is_no_cache;//=1请求不缓存的搜索结果数据，=0则相反
    public FenceInfo recFenceInfo;
    public boolean isUseStationCardInConfirmPage = true;//默认展示站点卡片

    public boolean isUseStyleWithV5ForConfirmPage = false;//是否使用新版v5样式
    @Deprecated
    public boolean isDispalyDestinationMapEntrance = false; //是否使用用户选点进入地图选点的入口,默认不展示图钉
    public boolean isDispalyDestinationMapEntranceV6 = false; //是否使用用户选点进入地图选点的入口,默认不展示图钉
    // 确认上车点页面左上角显示返回按钮还是'取消'按钮的类型
    public int headerShowType;
    // 送机传递给航班
    public String flightNo;

    public int addressType = CODE_ONE;
    public String primaryId;
    public String assist;
    public String confirmEntrancePage;///取消上车点页面使用，需要传入对应的业务线的上个页面的id
    public String entrancePageId;
    public int entranceDepartureConfirmPageType;
    /**
     * Source of the ids used by buildRequestParams and getUserId; when it is null, neither token
     * nor user_id is added and getUserId returns "".
     */
    public IdProvider getUserInfoCallback;

    public String currentTraceId = "";//sug列表页标识
    public String textSearchSessionID = "";//nearby接口返回值textSearchSessionID
    public String wifiInfor;//需要传入wifi字符串，业务线使用的时候需要判断权限获取。多个wifi字符串传递需要用","串联 值：内容=“BSSID：信号强度”,"BSSID：信号强度"
    public boolean showAllCity = false;
    public boolean hideHomeCompany = false;
    public boolean showCommonAddress = true;
    public float fontScale = 0f;
    public boolean isShowCommonAddress = false;
    public boolean isShowLocation = false;
    /**
     * Defaults to DEFAULT_PLACE_TYPE, which is 8.
     */
    public int placeType = DEFAULT_PLACE_TYPE;//默认值
    public int isNeedCommon = CODE_ZERO;

    public boolean isDisplayTrafficReport = true;
    public boolean isShowCityIndexControlView = true;
    public boolean isConfirmed = false;//取消默认选中上车点
    //是否要切成只能选手填的城市
    public boolean isCrossCity = false;

    // 经停点相关
    public ArrayList<WayPointDataPair> wayPointDataPairList = new ArrayList<>();
    public boolean isShowWayPointNewGuidebubble = false;//经停点新手引导
    public boolean isShowWayPointCompleteButton = false;//经停点列表页面是否展示完成按钮

    public boolean isNeedEnableClickCityTopTab = false;
    public boolean isShowTipsInDepartureConfirmPage = false;
    public boolean showSelectCity = true;
    // 是否展示首页的地址切换
    public boolean showAddressSwitch = true;

    public boolean canSelectCity = true;
    public boolean isSearchCityMode = false;//是否要切成只能选手填的城市
    public boolean isSupportRespectOldMode = false;// 是否开启尊重老版搜索排序 【特殊接入标识】
    public int isSearch = 0;//送机服务为1的时候短接、搜索列表页点击逻辑 【特殊接入标识】
    public int toastTextRes = 0;

    /**
     * Returns whatever copy returns, including null when the superclass clone failed, so callers
     * must allow a null result; the declared exception never escapes, because copy catches it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public void setCities(ArrayList<C> cities) {
        this.cities = cities;
    }

    public ArrayList<C> getCities() {
        return cities;
    }

    /**
     * Null-safe: false when the pair is missing, otherwise the pair's own validity check.
     */
    public boolean isStartPoiValid() {
        return startPoiAddressPair != null && startPoiAddressPair.isPoiValid();
    }

    public boolean isEndPoiValid() {
        return endPoiAddressPair != null && endPoiAddressPair.isPoiValid();
    }

    /**
     * Raw return type, so the A and C type arguments are lost and assigning the result to a typed
     * variable is an unchecked conversion.
     */
    public PoiSelectParam copy() {
        PoiSelectParam o;
        try {
            // With Object's clone, fields are copied one by one, so the copy shares cities,
            // recommends, wayPointDataPairList, the point pairs and the callbacks with the
            // original; adding a way point through either one affects both.
            o = (PoiSelectParam) super.clone();
        } catch (CloneNotSupportedException e) {
            // On failure the stack trace is printed and null is returned instead of throwing.
            o = null;
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Starts from the inherited common map and only adds keys, so any token, user_id or is_search
     * entry already in that map is overwritten.
     */
    public Map<String, Object> buildRequestParams(Context context) {
        Map<String, Object> req = getCommonParams(context);
        if (getUserInfoCallback != null) {
            // Null or empty ids are skipped rather than sent empty; token comes from the tertiary
            // id and user_id from the primary id.
            if (!TextUtils.isEmpty(getUserInfoCallback.getTertiaryId())) {
                req.put("token", getUserInfoCallback.getTertiaryId());
            }
            if (!TextUtils.isEmpty(getUserInfoCallback.getPrimaryId())) {
                req.put("user_id", getUserInfoCallback.getPrimaryId());
            }
        }

        // Sent only when positive: e.g. isSearch 1 adds is_search=1, while the default 0 leaves
        // the key out.
        if (isSearch > 0) {
            req.put("is_search", isSearch);
        }

        return req;
    }

    /**
     * Returns "" only when there is no callback; otherwise the callback's value is passed on
     * unchecked, so it can be null or empty.
     */
    public String getUserId() {
        return getUserInfoCallback != null ? getUserInfoCallback.getPrimaryId() : "";
    }

    /**
     * Returns a new empty map on every call; nothing from this object is put into it.
     */
    public HashMap<String, Object> newParamMap() {
        return new HashMap<String, Object>();
    }
}
