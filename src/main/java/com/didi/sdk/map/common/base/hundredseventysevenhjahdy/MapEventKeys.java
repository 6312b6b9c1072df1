/*
 * Names the user operations behind map updates as string constants, plus language tags, fallback
 * values and a default timeout. EventKeyType lists every OPERATION_KEY_ constant, so lint can
 * check that an annotated String holds one of those values.
 */
package com.didi.sdk.map.common.base.hundredseventysevenhjahdy;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MapEventKeys {
    /**
     * This key name is the one constant with the OPERATION_KEY prefix that EventKeyType does not
     * accept.
     */
    public static final String OPERATION_KEY = "operation_key";
    public static final String OPERATION_KEY_CHANGE_SUB_PRODUCT = "change_sub_product";
    public static final String OPERATION_KEY_SELECT_FUNCTION = "select_function";
    public static final String OPERATION_KEY_SEARCH_POI = "search_poi";
    public static final String OPERATION_KEY_REC_POI = "rec_poi";
    public static final String OPERATION_KEY_SUG_POI = "sug_poi";
    public static final String OPERATION_KEY_SUG_LIST_TAIL = "sug_list_tail";
    public static final String OPERATION_KEY_BACK_TO_LOC = "back_to_loc";
    public static final String OPERATION_KEY_REC_TAB_HEAD = "rec_tab_head";
    public static final String OPERATION_KEY_CLICK_POI = "click_poi";
    public static final String OPERATION_KEY_CHANGE_CITY = "change_city";
    public static final String OPERATION_KEY_CHANGE_PRODUCT = "change_product";
    public static final String OPERATION_KEY_CHANGE_LANG = "change_lang";
    public static final String OPERATION_KEY_DRAG_MAP = "drag_map";
    public static final String OPERATION_KEY_FOLLOW_LOCATION = "follow_location";
    public static final String OPERATION_KEY_CLICK_CARD_LIST_POI = "click_card_list_poi";
    public static final String OPERATION_KEY_DESTINATION_CONFIRM_MODE = "destination_confirm_mode";
    public static final String OPERATION_KEY_ORDER_AFTER_START_POI_CONFIRM = "order_after_start_poi_confirm";//乘车期间设置订单是否支持修改起点
    public static final String OPERATION_KEY_LOC_POI_INVALID = "loc_poi_invalid";//当前定位点无效

    public static final String DEFAULT = "default";
    /**
     * The language tags use the language-region form, such as zh-CN and en-US.
     */
    public static final String ZH_CN = "zh-CN";
    public static final String LANG_EN_US = "en-US";
    public static final String UNKNOWN = "unknown";

    /**
     * 30 * 16l gives 480, and the l suffix makes the product a long. The field is public and not
     * final, so any code can change it at runtime.
     */
    public static long DEFAULT_TIMEOUT = 30 * 16l;

    /**
     * The listed strings are the only values lint accepts where EventKeyType is applied. Any other
     * string is flagged, even if it matches the text of an unlisted constant such as
     * OPERATION_KEY.
     */
    @StringDef({
            OPERATION_KEY_CHANGE_SUB_PRODUCT,
            OPERATION_KEY_SELECT_FUNCTION,
            OPERATION_KEY_SEARCH_POI,
            OPERATION_KEY_REC_POI,
            OPERATION_KEY_SUG_LIST_TAIL,
            OPERATION_KEY_SUG_POI,
            OPERATION_KEY_REC_TAB_HEAD,
            OPERATION_KEY_BACK_TO_LOC,
            OPERATION_KEY_CHANGE_CITY,
            OPERATION_KEY_CLICK_POI,
            OPERATION_KEY_CHANGE_PRODUCT,
            OPERATION_KEY_CHANGE_LANG,
            OPERATION_KEY_DRAG_MAP,
            OPERATION_KEY_CLICK_CARD_LIST_POI,
            OPERATION_KEY_FOLLOW_LOCATION,
            OPERATION_KEY_DESTINATION_CONFIRM_MODE,
            OPERATION_KEY_ORDER_AFTER_START_POI_CONFIRM,
            OPERATION_KEY_LOC_POI_INVALID
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface EventKeyType {
    }

}
