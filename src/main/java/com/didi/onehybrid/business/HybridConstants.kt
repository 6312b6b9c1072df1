/*
 * Holds shared constants for the hybrid web layer: numeric tags, string error codes, cache size
 * limits, header and event keys, and a script template. UPLOAD_JS has eight %s slots that must be
 * filled in order. Only the webviewLoadTime slot is unquoted, so its value lands as a bare script
 * expression, while the other seven become quoted strings.
 */
package com.didi.onehybrid.business

const val ACTIVE: Int = 1;//活跃
/**
 * ENTRY_METADATA (0) and ENTRY_BODY (1) are the two values below ENTRY_COUNT.
 */
const val ENTRY_COUNT: Int = 2;
const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable";
const val FUSION_URL_SENSITIVE_VALUE = "param_value"
const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023
const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"
/**
 * These error codes are Strings, not Ints, running from 400 for invalid arguments to 403 for a
 * missing method.
 */
const val ERROR_CODE_NO_MODULE = "402" // 没有模块
const val ERROR_CODE_CALLBACK = "401"
const val WEB_ASSEMBLER = "webAssembler"
const val FUSION_UA = "FusionKit/2.0.0" //ua尾缀
const val HYBRID_DIR = "fusioncache"
const val WEB_DELEGATE = "webDelegate"
const val ERROR_CODE_NO_INTERFACE = "403" // 没有方法
const val WHITE_CHECKER = "whiteChecker" //白名单校验器
const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"
/**
 * DISK 1, HTTP 2, OFFLINE 3 and SYSTEM 4 are distinct Ints, so each value identifies exactly one
 * of them.
 */
const val OFFLINE = 3
const val DISK = 1
/**
 * The share of memory a cache may take; under low memory the smaller LOW_MEMORY_MAX_SIZE_MULTIPLIER.
 */
const val MAX_SIZE_MULTIPLIER = 0.4f;

// 150 MB
const val MAX_DIR_LEN = 150L * 1024 * 1024
const val VERSION = 202206
const val TRACE_ID_LENGTH = 11
/**
 * At 0.1 this is a quarter of MAX_SIZE_MULTIPLIER's 0.4, so under low memory a cache gets a
 * quarter of its normal share.
 */
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.1f
const val ERROR_CODE_INVALID_ARGUMENTS = "400"
const val HTTP = 2
const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param" //url 敏感参数

// 向页面注入 window.FKMetrics 加载指标的脚本模板
const val UPLOAD_JS =
    "javascript:(function () { \n                             window.FKMetrics={}; \n                              window.FKMetrics.webviewLoadTime = %s;\n                               window.FKMetrics.behavior_id='%s'; \n                               window.FKMetrics.launch_state='%s'; \n                               window.FKMetrics.net_state='%s'; \n                               window.FKMetrics.brand='%s'; \n                               window.FKMetrics.async_load='%s'; \n                               window.FKMetrics.login_state='%s'; \n                               window.FKMetrics.prior_start_web='%s'; \n                              })();"
const val FUSION_URL_SENSITIVE_KRY = "param_key"
const val FUSION_OFFLINE_DEF_EVENT = "0"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 5;

const val FUSION_HEADER_KEY = "fusion_source"
const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"
/**
 * This is the standard CORS response header name.
 */
const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"
const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace" //fusion webview性能监控

const val FUSION_HEADER_SOURCE_CACHE = "cache"
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor" //敏感参数监控
const val FUSION_HEADER_SOURCE_OFFLINE = "offline"
const val SYSTEM = 4
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from" //敏感参数上报字段;
const val ENTRY_METADATA: Int = 0;
const val FUSION_HEADER_SOURCE_NET = "net"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"
const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"
const val ENTRY_BODY = 1
