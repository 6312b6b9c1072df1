/*
 * Holds the action and extra-parameter names used to announce and pass serial and broadcast
 * orders. The strive-success action is built when the class loads by appending
 * .action_strive_success to the app's package name, so it differs per app.
 */
package com.didi.sdk.business.core.broadorder.api.hundredseventysevenikpsbxm;

import com.didi.sdk.business.api.AppInfo;

/**
 * 广播订单与顺路单模块常量。<br>
 * <br>
 *
 */
public class BroadOrderConstants {

    public static final String VIEW_SHOW_ACTION = "action_serial_view_show";

    public static final String RECEIVED_VIEW_SHOW_ACTION = "action_serial_received_view_show";

    public static final String BROAD_ORDER_PARAM = "param_serial_broad_order";

    public static final String STRIVE_OID_PARAM = "param_serial_strive_oid";

    /**
     * 抢单成功广播
     */
    public static final String STRIVE_SUCCESS_ACTION = AppInfo.getInstance().getPackageName() + ".action_strive_success";
}
