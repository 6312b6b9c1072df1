/*
 * Declares the string keys under which driver configuration values are looked up. The interface
 * holds only constants, so any class that implements or extends it can use the keys without
 * qualification.
 */
package com.peltelin.driver;

/**
 * <b>Driver 应用中使用的配置 Key 常量</b>
 */
public interface DriverConfigKeys {

    String API_LOG_KEY = "api_log";

    String UPLOAD_LOCATION_MAX_NUMBER_KEY = "driver_upload_location_max_number";

    String TIME_INTERVAL_KEY = "time_interval";

    /**
     * 子进程服务开关
     */
    String DAEMON_TOGGLE_KEY = "driver_daemon_toggle";

    /**
     * 优化 shared 存储开关
     */
    String PREFERENCES_OPTIMIZATION_KEY = "driver_preferences_optimization";

    /**
     * IDC降级开关
     */
    String IDC_DEGRADE_TOGGLE_KEY = "driver_idcDegrade_toggle";

    /**
     * 更新城市ID配置
     */
    String UPDATE_CITY_ID_CONFIG_KEY = "driver_update_city_id_config";
    /**
     * 播报语音超时时间设置
     */
    String AUDIO_PLAY_TIMEOUT_PARAM_KEY = "DComponet_Audio_play_timeout_param";

    /**
     * The key's value uses camel case with no driver_ prefix, unlike most keys here, so it must be
     * matched exactly as written.
     */
    String TIME_SPEED_PARAM_KEY = "timeSpeedParam";
    /**
     * DB WAL 模式开关
     */
    String DB_WAL_MODE_TOGGLE_KEY = "driver_db_wal_mode_toggle";

}
