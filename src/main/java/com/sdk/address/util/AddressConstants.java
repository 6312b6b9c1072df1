/*
 * Shared string keys, action names, switch names and integer mode values for the address module,
 * with a source-only marker annotation on some of them. Every member is static, so callers read
 * them through the class name without creating an instance, and none of them holds behaviour.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {
    public static final String LANG_EN_US          = "en-US";
    public static final String LANG_ZH_CN          = "zh-CN";

    /**
     * Action identifiers. Each string in this group differs from the others, so code that matches
     * on the string value can tell every action apart.
     */
    public static final String ACTION_CITY_SELECTED_FOR_INNER      = "sdk_address_city_selected_action_for_inner"   ;
    public static final String ACTION_CITY_SELECTED                = "sdk_address_city_selected_action"             ;
    public static final String ACTION_REC_LEFT_DRAG                = "sdk_address_rec_left_drag_action"             ;
    public static final String ACTION_LOGOUT_BROADCAST             = "sdk_address_logout_broadcast_action";
    public static final String ACTION_HOME_AND_COMPANY_SELECTED    = "sdk_address_home_and_company_selected_action" ;
    public static final String ACTION_DEPARTURE_SELECTED           = "sdk_address_departure_selected_action"        ;
    public static final String ACTION_ADDRESS_SELECTED             = "sdk_address_address_selected_action"          ;
    public static final String ACTION_FINISH_SUG_ACTIVITY          = "sdk_address_finish_sug_activity";
    public static final String ACTION_UPDATE_COMPANY_ADDRESS       = "sdk_address_update_company_address";

    public static final String NATIVE_MAP_END_DRAG_MAP       = "native_map_end_drag_map";

    /**
     * ValueDef tags this constant. With source retention the tag is dropped at compile time, so it
     * changes nothing when the app runs.
     */
    @ValueDef
    public static final String TOP_TAB_MAP_CHOOSE_T       =       "top_tab_map_choose_t";

    @ValueDef
    public static final String SUG_MAP_CHOOSE_T       =       "sug_map_choose_t";

    @ValueDef
    public static final String NO_SUG_MAP_CHOOSE_T       =      "no_sug_map_choose_t";

    @ValueDef
    public static final String SUG_BOTTOM_MAP_CHOOSE_T    =    "sug_bottom_map_choose_t";

    @ValueDef
    public static final String REC_MAP_CHOOSE_T    =    "rec_map_choose_t";

    public static final String CODE                                 = "code";

    public static final String ADDRESS_TYPE                         = "addressType";

    public static final String MAP_CHOOSE_TYPE_PARAM              = "map_choose_type_param";

    public static final String MAP_DESTINATION_MODE_PARAM              = "map_destination_mode_param";

    public static final String ENTER_POI_CONFIRM_BY_ADDRESS_PAGE              = "enter_poi_confirm_by_address_page";
    public static final String ENTER_POI_CONFIRM_BY_WAY_POINT_PAGE            = "enter_poi_confirm_by_way_point_page";

    public static final String MAP_ADDRESS                         = "map-address";

    /**
     * Both flags are compile-time false, so the compiler inlines false wherever they are read.
     */
    public static final boolean DEFAULT_FLAG_A   = false;
    public static final boolean DEFAULT_FLAG_B   = false;

    public static final String SEARCH_RECORD_SWITCH ="SEARCH_RECORD_SWITCH";

    public static final String REC_SWITCH          = "rec_switch";
    public static final String SUG_SWITCH          = "sug_switch";
    public static final String NO_RESULT_SWITCH          = "noresult_switch";
    public static final String ADDR = "addr";
    public static final String REC = "rec";
    /**
     * 头部输入框搜索结果提示内容搜索入口
     */
    public static final String TOP_TIP_CONTENT_SEARCH_ENTRANCE = "top_tip_content_search_entrance";

    /**
     * MODE_ONE_VAR, MODE_TWO and MODE_THREE are not final, so they are read from the field at
     * runtime instead of being inlined, and they cannot serve as case labels in a switch.
     */
    @ValueDef
    public static int MODE_ONE_VAR = 1;
    /**
     * The aliases below share the value 1 with MODE_ONE_VAR, so an int comparison cannot tell
     * which name a caller used.
     */
    public static final int MODE_ONE_B = 1;
    public static final int MODE_ONE_ALT = 1;
    public static final int MODE_ONE_C = 1;

    @ValueDef
    public static int MODE_TWO = 2;
    /**
     * The same holds for these three: each equals 2, as MODE_TWO does.
     */
    public static final int MODE_TWO_C = 2;
    public static final int MODE_TWO_B = 2;
    public static final int MODE_TWO_D = 2;

    @ValueDef
    public static int MODE_THREE = 3;


    /**
     * SOURCE retention keeps ValueDef out of class files, so reflection never sees it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ValueDef {
    }

}
