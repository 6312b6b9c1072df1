/*
 * Adds the driver feature keys for switches, activity names, alert texts and the H5 entrance
 * address to the keys it inherits. Because it extends DriverConfigKeys, a reference through this
 * interface reaches both sets of constants. Each value is a lookup string, so changing one changes
 * which stored entry is read. Keys with a driver_, hh_driver_ or plain prefix must keep their
 * exact spelling.
 */
package com.peltelin.driver;

public interface DriverFeatureConfigKeys extends DriverConfigKeys {

    /**
     * 启动界面Activity名称
     */
    String START_TARGET_ACTIVITY_KEY = "driver_start_target_activity";
    /**
     * 进入省电模式的时间
     */
    String ENTRY_SAVE_POWER_MODE_KEY = "time_of_entry_save_power_mode";
    /**
     * 行程恢复开关
     */
    String RECOVERY_TRAVEL_KEY = "driver_recovery_travel";
    /**
     * 订单服务结束
     */
    String ORDER_SERVING_FINISH_KEY = "driver_order_serving_finish";

    /**
     * 司机入口页Activity
     */
    String ENTRANCE_ACTIVITY_KEY = "driver_entrance_activity";

    /**
     * 麦克风权限缺失提示开关
     */
    String MICROPHONE_NOPERMISSION_ALERT_TOGGLE_KEY = "driver_microphone_nopermission_alertText_toggle";

    /**
     * 上传地址校验开关
     */
    String UPLOAD_URL_CHECK_TOGGLE_KEY = "driver_upload_url_check_toggle";

    /**
     * 音频上传服务开关
     */
    String ANDROID_AUDIO_UPLOAD_SERVICE_KEY = "driver_android_audio_upload_service";

    /**
     * The value starts with hh_driver_, not driver_, and is matched exactly as written.
     */
    String GOING_ENDCHARGE_POLICY_KEY = "hh_driver_going_endcharge_policy";

    /**
     * 权限缺失提示文案
     */
    String NOPERMISSION_ALERT_TEXT_KEY = "nopermission_alertText";

    /**
     * 定位权限校验开关
     */
    String CHECK_LOCATION_PERMISSION_TOGGLE_KEY = "driver_check_location_permission_toggle";

    /**
     * 无存储权限提示文案
     */
    String NO_WRITE_SDCARD_PERMISSION_ALERT_TEXT_KEY = "no_write_sdcard_permission_alertText";
    /**
     * 悬浮窗开关
     */
    String FLOAT_VIEW_TOGGLE_KEY = "driver_float_view_toggle";

    /**
     * H5入口页面地址
     */
    String H5_ENTRANCE_URL_KEY = "h5_entrance_url";

}
