/*
 * Holds the short field names FeedbackParams uses when filling request maps, plus the log tag,
 * charset name and FileProvider suffix. Some values also appear elsewhere: OBJECT_ID_KEY and
 * OBJECT_ID_KEY_ALT are both oid, and FeedbackParams writes rid, oid and f_seq as literals, so
 * renaming a constant does not rename those fields.
 */
package com.didichuxing.afanty.hundredseventysevenikpsbxm.hundredseventysevennxgwsi;

/**
 * 全局公用的请求参数字段
 */
public class ParamKeys {

    // 日志的tag
    public static final String LOG_TAG = "omegasdk";
    // utf-8字符集
    public static final String UTF8_CHARSET = "UTF-8";
    // 反馈请求的流水号
    public static final String SEQ_KEY = "seq";
    // 时间戳
    public static final String TIMESTAMP_KEY = "pt";
    // machine id.
    public static final String MACHINE_ID_KEY = "mi";
    /**
     * Filled from MachineInfo.getSmi in both FeedbackParams builders.
     */
    public static final String SMI_KEY = "smi";
    // 网络类型
    public static final String NETWORK_TYPE_KEY = "nt";
    // app的名称.
    public static final String APP_NAME_KEY = "an";
    // app version.
    public static final String APP_VERSION_KEY = "av";
    // app version code.
    public static final String APP_VERSION_CODE_KEY = "avn";
    // os类型
    public static final String OS_TYPE_KEY = "ot";
    // os version
    public static final String OS_VERSION_KEY = "ov";
    // os version code.
    public static final String OS_VERSION_CODE_KEY = "ovn";
    // 手机型号
    public static final String MODEL_KEY = "m";
    /**
     * Filled from DeviceInfo.getBuildId.
     */
    public static final String B_KEY = "b";
    /**
     * Filled from ScreenInfo.getScreenSize.
     */
    public static final String SS_KEY = "ss";
    /**
     * Filled from ScreenInfo.getScreenDensity.
     */
    public static final String SI_KEY = "si";
    // 请求id key
    public static final String REQUEST_ID_KEY = "rid";
    /**
     * Same string as OBJECT_ID_KEY_ALT; it names the value read from IdStore.getOid.
     */
    public static final String OBJECT_ID_KEY = "oid";
    // user id
    public static final String USER_ID_KEY = "uid";
    // 城市id
    public static final String CITY_ID_KEY = "cityId";
    // 业务线id
    public static final String BUSINESS_ID_KEY = "businessId";
    // 语言
    public static final String LANG_KEY = "lang";
    // 国家码
    public static final String PHONE_COUNTRY_CODE_KEY = "pcc";
    // 规范化国家码
    public static final String CANONICAL_COUNTRY_CODE_KEY = "ccc";
    /**
     * createParams sends the getHuiduId value under this name, while the base map in buildInfo
     * uses HUIDUID_KEY for the same value.
     */
    public static final String NAV_KEY = "nav";
    public static final String HUIDUID_KEY = "huiduid";
    // 是否调试
    public static final String IS_DEBUG_KEY = "isDebug";
    // logcat log.
    public static final String LOGCAT_KEY = "logcat";
    // 图片信息
    public static final String SCREENSHOTS_KEY = "screenshots";
    // Feedback sequence.
    public static final String FEEDBACK_SEQ_KEY = "f_seq";
    // Imsi运营商数据
    public static final String IMSI_KEY = "imsi";
    // 自定义字段
    public static final String CUSTOM_INFO_KEY = "custom_info";
    // msgid
    public static final String MSG_ID_KEY = "msgid";
    // 网络运营商
    public static final String CARRIER_KEY = "carrier";
    // oid别称
    public static final String OBJECT_ID_KEY_ALT = "oid";
    // FileProvider命名空间
    public static final String FILE_PROVIDER_AUTHORITY_SUFFIX = ".mas.feedback.fileProvider";
}
