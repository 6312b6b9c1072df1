/*
 * Holds shared keys and numbers: SharedPreferences keys, a content-provider suffix and column,
 * on-disk names for a device-id file, database and MMKV store names, retry limits, a version tag,
 * a not-set marker, and nested groups of small integer codes and remote config keys. The nested
 * interfaces only namespace their fields, which are implicitly public static final, so callers
 * write Constants.RetryConfig.MAX_RETRIES and the like. Nothing here is computed or mutable.
 */
package com.didichuxing.tracklib.hundredseventysevenikpsbxm;

public class Constants {

    ///////////////////
    //   SP 存储 Key
    ///////////////////
    public static final String KEY_DRIVER_NAME = "SP_DRIVER_NAME";
    /**
     * KEY_DRIVER_NAME above is also the file name that Utils.getPreferences opens, so renaming it
     * points every caller of that method at a different preferences file and leaves values saved
     * under the old name behind.
     */
    public static final String KEY_DRIVER_INFO = "SP_DRIVER_INFO";
    public static final String KEY_DRIVER_COUNTRY = "SP_KEY_DRIVER_COUNTRY";
    public static final String KEY_DRIVER_COORDINATE = "SP_KEY_DRIVER_COORDINATE";
    /**
     * 预警数据
     */
    public static final String KEY_WARN_DATA = "SP_KEY_WARN_DATA";
    public static final String KEY_WARN_DATA_VERSION = "SP_KEY_WARN_DATA_VERSION";
    public static final String KEY_EVENT_BACKGROUND = "SP_EVENT_BACKGROUND";
    public static final String KEY_EVENT_PHONE = "SP_EVENT_PHONE";
    /**
     * 最后一次预警城市
     */
    public static final String KEY_LAST_WARN_CITY = "SP_KEY_LAST_WARN_WARNING_CITY";
    public static final String KEY_CALL_RECORD = "SP_CALL_RECORD";


    ///////////////////
    //   Provider
    ///////////////////
    public static final String PROVIDER_DEVICE_ID_SUFFIX = ".provider.securitytracker.deviceid";
    /**
     * The provider suffix starts with a dot so it can follow a package name directly, and this
     * column names where the id is carried.
     */
    public static final String DEVICE_ID_COLUMN = "COLUMN_DEVICE_ID";

    /**
     * The directory has slashes at both ends, so base + SECURITY_TRACKER_DIR + DEVICE_ID_FILE
     * gives base/security_tracker/device_id.txt with no extra separator. DEVICE_ID_NAME is the
     * bare name without .txt.
     */
    public static final String SECURITY_TRACKER_DIR = "/security_tracker/";
    public static final String DEVICE_ID_FILE = "device_id.txt";
    public static final String DEVICE_ID_NAME = "device_id";

    ///////////////////
    //   Database Configuration
    ///////////////////
    public interface DatabaseConfig {
        String REQUESTS_DB_NAME = "security_tracker_requests";
        String DATABASE_NAME = "security_tracker_database";
    }
    ///////////////////
    //   Charset
    ///////////////////
    public static final String CHARSET_UTF8 = "UTF-8";

    public interface RetryConfig {
        /**
         * TIMEOUT_MS of 5000 is five seconds, while MAX_RETRIES and BATCH_SIZE are plain counts.
         */
        int MAX_RETRIES = 3;
        int BATCH_SIZE = 10;
        int TIMEOUT_MS = 5000;
    }

    ///////////////////
    //   MMKV Configuration
    ///////////////////
    public interface MmkvConfig {
        String MMKV_NAME = "security_tracker_mmkv";
    }

    ///////////////////
    //   Version Information
    ///////////////////
    public static final String VERSION_CJ = "CJ-1.0.0";

    ///////////////////
    //   Default Values
    ///////////////////
    public static final String NOT_SET = "-1";

    ////////////////////////////////////////////////////////////////////////////////////////////
    //   常用数值常量
    ////////////////////////////////////////////////////////////////////////////////////////////
    public interface ValueBounds {
        /**
         * The bounds come in mirrored pairs: plus and minus 100, then plus and minus 200 as the
         * outer limits.
         */
        int ZERO_VALUE = 0;
        int HUNDRED_VALUE = 100;
        int NEG_HUNDRED_VALUE = -100;
        int POS_LIMIT = 200;
        int NEG_LIMIT = -200;
    }

    /**
     * Each name in this group and in the groups below restates its own value. The status set skips
     * from 4 straight to 9.
     */
    public interface StatusCodes {
        int STATUS_ZERO = 0;
        int STATUS_ONE = 1;
        int STATUS_TWO = 2;
        int STATUS_THREE = 3;
        int STATUS_FOUR = 4;
        int STATUS_NINE = 9;
    }

    public interface EventCodes {
        int EVENT_ZERO = 0;
        int EVENT_ONE = 1;
        int EVENT_TWO = 2;
        int EVENT_THREE = 3;
        int EVENT_FOUR = 4;
        int EVENT_FIVE = 5;
    }

    public interface ModeCodes {
        int MODE_ONE = 1;
        int MODE_TWO = 2;
    }

    public interface TypeCodes {
        int TYPE_ONE = 1;
        int TYPE_TWO = 2;
    }

    public interface LevelCodes {
        int LEVEL_ONE = 1;
        int LEVEL_TWO = 2;
        int LEVEL_THREE = 3;
    }

    public interface SignalCodes {
        /**
         * The signal set includes -1 but has no zero, while the result codes run contiguously from
         * -2 to 4.
         */
        int SIGNAL_MINUS_ONE = -1;
        int SIGNAL_ONE = 1;
        int SIGNAL_TWO = 2;
        int SIGNAL_THREE = 3;
        int SIGNAL_FOUR = 4;
    }

    public interface ResultCodes {
        int RESULT_MINUS_TWO = -2;

        int RESULT_MINUS_ONE = -1;
        int RESULT_ZERO = 0;
        int RESULT_ONE = 1;
        int RESULT_TWO = 2;
        int RESULT_THREE = 3;
        int RESULT_FOUR = 4;
    }

    public interface FlagMask {
        int MASK_VALUE = 0x0103;    // 259 = (1 << 8) | (1 << 1) | (1 << 0)

    }

    public interface ConfigKeys {
        /**
         * FLAG_ENABLED, VALUE_ONE, SWITCH_ON and DEFAULT_VALUE all equal 1, and VALUE_32 equals
         * SIZE_32, which is 0x20, the bit Utils.isFlagSet tests. The SIZE_ values are powers of
         * two from 4 to 1024, written in hex.
         */
        int FLAG_ENABLED = 0x01;

        int SIZE_4 = 0x04;
        int SIZE_8 = 0x08;
        int SIZE_16 = 0x10;
        int SIZE_32 = 0x20;
        int SIZE_64 = 0x40;
        int SIZE_128 = 0x80;
        int SIZE_256 = 0x100;
        int SIZE_512 = 0x200;
        int SIZE_1024 = 0x400;

        int VALUE_ONE = 0x01;
        int VALUE_TWO = 0x02;
        int SWITCH_ON = 0x01;
        int DEFAULT_VALUE = 0x01;

        int VALUE_32 = 0x20;
        // Config keys
        String KEY_SENSOR_MODEL_CONFIG = "tracks_sensor_model_config";
        /**
         * The keys fall into three families: six start with tracks_ (three of them ending in
         * _android), two start with omega_limit_, and two have no prefix.
         */
        String KEY_LIMIT_COMMON = "omega_limit_common";
        String KEY_LIMIT_HEART_BEAT = "omega_limit_heart_beat";
        String KEY_ENABLE_LOG = "enable_log";
        String KEY_ENABLE_NETWORK_CACHE = "enable_network_cache";
        String KEY_OPEN_EXEMPT_DISTRACTION = "tracks_open_exempt_distraction";
        String KEY_CONFIG_LIMIT_MAP = "tracks_config_limit_map";
        String KEY_OPEN_CONFIG_GULF = "tracks_open_config_gulf_android";
        String KEY_OPEN_CONFIG_MAP = "tracks_open_config_map_android";
        String KEY_BIZ_CONFIG = "tracks_biz_config_android";
    }

}
