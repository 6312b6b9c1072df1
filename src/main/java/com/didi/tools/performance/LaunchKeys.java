/*
 * Holds the string keys for fields of launch and page timing data, plus the three launch-mode
 * codes and a lookup that turns a code into its display label.
 */
package com.didi.tools.performance;

public class LaunchKeys {
    public static final String LAUNCH_MODE = "launchMode";

    // data
    public static final String ANDROID = "android";
    /**
     * Each key below has a distinct string value, so no two fields collide when stored in the same
     * map.
     */
    public static final String APIS = "apis";
    public static final String API_TOTAL_COST = "api_total_cost";
    public static final String BASICS = "basics";
    public static final String CUSTOMS = "customs";
    public static final String ENTIRE_LOAD_COST = "entire_load_cost";
    public static final String EXTRAS = "extras";
    public static final String FIRST_LOAD_COST = "first_load_cost";
    public static final String IMPORTANCE = "importance";
    public static final String LAUNCH_MODE_NAME = "launchModeName";
    public static final String MAIN_PAGE_NAME = "main_page_name";
    public static final String PAGES = "pages";
    public static final String PAGE_TOTAL_COST = "page_total_cost";
    public static final String PROCESS1 = "process1";
    public static final String PROCESS2 = "process2";
    public static final String STAGES = "stages";
    public static final String STAGES_TOTAL_DURATION = "stages_total_duration";
    public static final String TECH_DAGGER_LAUNCH = "tech_dagger_launch";
    public static final String TECH_DAGGER_PAGE = "tech_dagger_page";
    public static final String TOTAL_COST = "total_cost";
    public static final String TYPE = "type";
    public static final String NAME = "name";
    public static final String EXCLUDE_TIMES = "excludeTimes";

    /**
     * 启动方式
     */
    public static final int LAUNCH_MODE_DEFAULT = 1; //正常启动
    public static final int LAUNCH_MODE_PULL = 2; // 拉端
    public static final int LAUNCH_MODE_SELF_START = 3; // 自启动

    /**
     * Maps a launch-mode code to its label by switching on the three constants 1, 2 and 3; any
     * other code, such as 0 or 4, reaches the default branch.
     */
    public static String getLaunchModeName(int launchMode) {
        switch (launchMode) {
            case LAUNCH_MODE_DEFAULT:
                return "launch启动";
            case LAUNCH_MODE_PULL:
                return "拉端启动";
            case LAUNCH_MODE_SELF_START:
                return "自启动";
            // Unknown codes yield an empty string rather than null, so the result can be
            // concatenated or stored without a null check.
            default:
                return "";
        }
    }
}
