/*
 * Groups string constants for tracking events into four nested holder classes by area: map screen
 * and device controls, navigation, suggestion settings and traffic reporting. The classes have no
 * state and no methods, so only the string values matter at runtime. A constant can be renamed
 * freely, but changing its value changes the string that callers pass on. Every value is its
 * constant's name in lower case, and no two values repeat.
 */
package com.didi.map.sdk.assistant.action;

// 地图埋点
public class TrackEvents {
    /**
     * Map screen events, in three runs separated by blank lines: direct control changes, the
     * outcome of a popup panel, and errors.
     */
    public static class MapEvents {
        public static final String SHOW_NAVI_LINE = "show_navi_line"; // 换算法规划（刷新路线）
        public static final String BRIGHT_CHANGE = "bright_change"; // 亮度调节
        public static final String VOLUME_CHANGE = "volume_change"; // 音量调节
        public static final String TELEVI_CHANGE = "televi_change"; // 电视指令
        public static final String SHUTDOWN = "shutdown"; //  屏幕关闭
        public static final String CHAT_BROADCAST = "chat_broadcast"; // 闲聊
        public static final String MAP_SCALE_CHANGE = "map_scale_change"; // 地图级别调节
        public static final String MAP_THEME_CHANGE = "map_theme_change"; // 地图主题调节

        /**
         * Outcome of a popup panel: the user confirms or cancels, or IGNORE applies when a panel
         * that cannot be cancelled goes away by itself.
         */
        public static final String POP_OPT_CONFIRM = "pop_opt_confirm"; // 确认
        public static final String POP_OPT_CANCEL = "pop_opt_cancel"; // 取消
        public static final String IGNORE = "ignore"; // 无法取消的面板自动消失

        /**
         * General error event; the next constant is the more specific case of the network being
         * unavailable.
         */
        public static final String EXCEPTION = "exception";
        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable"; // 网络不可用
    }

    /**
     * Navigation events: start, stop and mode changes, voice and traffic toggles, destination
     * replacement, favourites and voice traffic reporting.
     */
    public static class NaviEvents {
        public static final String NAVI_FUNC_START = "navi_func_start";
        public static final String NAVI_FUNC_STOP = "navi_func_stop";
        public static final String NAVI_MODE_SWITCH = "navi_mode_switch";
        public static final String NAVI_VIEW_SWITCH = "navi_view_switch";
        public static final String NAVI_BROADCAST_CHANGE = "navi_broadcast_change"; // 播报模式
        public static final String NAVI_VOICE_OFF = "navi_voice_off"; // 静音
        public static final String NAVI_VOICE_ON = "navi_voice_on"; // 播报
        public static final String NAVI_VOICE_MAX = "navi_voice_max"; // 最大音量
        public static final String REFRESH_ROAD = "refresh_road"; // 刷新路况
        public static final String NAVI_TRAFFIC_OFF = "navi_traffic_off"; // 路况关闭
        public static final String NAVI_TRAFFIC_ON = "navi_traffic_on"; // 路况开启
        public static final String NAVI_ROUTE_SWITCH = "navi_route_switch"; // 模拟导航 路线切换
        public static final String NAVI_VIEW_FULL = "navi_view_full"; // 导航全览态
        public static final String NAVI_VIEW_PART = "navi_view_part"; // 导航跟随态
        public static final String ROAD_CONDITION_BROADCAST = "road_condition_broadcast"; // 路况播报
        public static final String EDA_FUNC_START = "eda_func_start"; // 电子狗功能启停
        public static final String ETA_FUNC_START = "eta_func_start"; // 到达时间功能启停
        public static final String NAVI_POSITION_CORRECT = "navi_position_correct"; //校正车辆位置
        public static final String CHANGE_ROAD = "change_road"; //换路
        /**
         * These six events cover one destination swap: a single match replaces directly, several
         * matches let the user pick, and then the user confirms, cancels or leaves it for now, or
         * no place matches.
         */
        public static final String NAVI_END_REPLACE_SINGLE = "navi_end_replace_single";  //直接替换终点
        public static final String NAVI_END_REPLACE_MULTIPLE = "navi_end_replace_multiple";  //选择地点替换终点
        public static final String NAVI_END_REPLACE_CANCEL = "navi_end_replace_cancel";  //取消替换终点
        public static final String NAVI_END_REPLACE_CONFIRM = "navi_end_replace_confirm"; //确认替换终点
        public static final String NAVI_END_REPLACE_IGNORE = "navi_end_replace_ignore"; //暂不处理（替换终点）
        public static final String NAVI_END_REPLACE_NULL = "navi_end_replace_null"; //无匹配地点
        public static final String NAVI_POI_FUNC_START = "navi_poi_func_start"; //收藏功能启动
        /**
         * Voice traffic reporting steps: asking for the category, asking for the position, then
         * upload success; leaving the report uses TrafficReportEvents.
         */
        public static final String TRAFFIC_REPORT_REQUEST_TYPE = "traffic_report_request_type"; // 语音上报 - 报路况的类别
        public static final String TRAFFIC_REPORT_REQUEST_POSITION = "traffic_report_request_position"; // 语音上报 - 报路况的位置
        public static final String TRAFFIC_REPORT_SUCCESS = "traffic_report_success"; // 语音上报 - 上传成功
        public static final String NAVI_BROADCAST_NEXT = "navi_broadcast_next"; // 播报下条路
        public static final String TURN_ON_VOICE_SQUARE = "turn_on_voice_square"; // 开启广场舞模式
    }

    /**
     * On or off switches for suggestions: smart recommendations, planning reminders and example
     * messages.
     */
    public static class SugEvents {
        public static final String REC_FUNC_STAR = "rec_func_star"; // 是否接受智能推荐
        public static final String SUG_FUNC_START = "sug_func_start"; // 是否开启规划提醒
        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start"; // 是否开启示例消息
    }

    /**
     * Holds only the exit event of traffic reporting; the other reporting steps live in
     * NaviEvents.
     */
    public static class TrafficReportEvents {
        public static final String TRAFFIC_REPORT_EXIT = "traffic_report_exit";
    }
}
