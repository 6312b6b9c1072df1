/*
 * String identifiers for pages and entrances, plus one angle value; PICKUP_CONFIRM_PAGE is the
 * page_id that PoiSelectorTracker sends with several pickup-confirm events.
 */
package com.sdk.address.util;

public class PageConstants {
    /**用于表示首页*/
    public static final String HOME_PAGE = "homepage";
    public static final String CHECK_PAGE = "checkpage";
    public static final String START_DESTINATION = "startdestination";
    public static final String INDV_DESTINATION = "indvdestination";
    public static final String SEARCH_SECOND_PAGE_ENTRANCE = "search_second_page_entrance";
    public static final String SEARCH_MARKER_CLICK_ENTRANCE = "search_marker_click_entrance";
    /**用于表示首页搜索结果列表item点击入口*/
    public static final String SEARCH_LIST_ITEM_CLICK_ENTRANCE = "search_list_item_click_entrance";
    /**用于表示设置界面*/
    public static final String SETTING_PAGE = "setting_page";
    /**
     * Degrees in a full turn, the only int constant here.
     */
    public static final int DEGREES_FULL_CIRCLE = 360;
    public static final String PICKUP_CONFIRM_PAGE = "pickupconfirm";
}
