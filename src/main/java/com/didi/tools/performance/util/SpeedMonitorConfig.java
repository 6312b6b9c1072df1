/*
 * Reads speed-monitoring settings from the remote toggle "app_speed_monitor", fetched fresh on
 * every call. Each method reads one parameter only when hundredseventysevennnzkkf() returns true,
 * then logs the outcome through PerformanceLogger under the "runtime-page " tag.
 */
package com.didi.tools.performance.util;

import com.didi.tools.performance.scheme.log.PerformanceLogger;
import com.didichuxing.apollo.sdk.hundredseventysevengrhoun;

public class SpeedMonitorConfig {

    public static String getPageConfig() {
        hundredseventysevengrhoun exp = com.didichuxing.apollo.sdk.hundredseventysevenikpsbxm_2.hundredseventysevenikpsbxm("app_speed_monitor", false);
        // When the toggle is off, the assignment below is skipped and the empty string is
        // returned.
        String config = "";
        if (exp.hundredseventysevennnzkkf()) {
            config = (String) exp.hundredseventysevenjmdkpmqpn().hundredseventysevenikpsbxm("page_config", "");
        }

        PerformanceLogger.getInstance().log("runtime-page ", "apollo netConfig  " + config);

        return config;
    }

    public static boolean isPageSpeedEnable() {
        hundredseventysevengrhoun exp = com.didichuxing.apollo.sdk.hundredseventysevenikpsbxm_2.hundredseventysevenikpsbxm("app_speed_monitor", false);
        boolean isEnable = false;
        if (exp.hundredseventysevennnzkkf()) {
            String is_page_speed_enable = (String) exp.hundredseventysevenjmdkpmqpn().hundredseventysevenikpsbxm("is_page_speed_enable", "0");
            // Only the exact string "1" enables the feature; "0", "true" or any other value leaves
            // it false, as does a toggle that is off.
            isEnable = is_page_speed_enable.equals("1");
        }

        PerformanceLogger.getInstance().log("runtime-page ", "apollo isPageSpeedEnable  " + isEnable);

        return isEnable;
    }

    public static boolean isLaunchSpeedEnable() {
        hundredseventysevengrhoun exp = com.didichuxing.apollo.sdk.hundredseventysevenikpsbxm_2.hundredseventysevenikpsbxm("app_speed_monitor", false);
        boolean isEnable = false;
        if (exp.hundredseventysevennnzkkf()) {
            // Follows the same rule as the page flag: the parameter must equal "1" exactly.
            String is_launch_speed_enable = (String) exp.hundredseventysevenjmdkpmqpn().hundredseventysevenikpsbxm("is_launch_speed_enable", "0");
            isEnable = is_launch_speed_enable.equals("1");
        }

        PerformanceLogger.getInstance().log("runtime-page ", "apollo isLaunchSpeedEnable  " + isEnable);

        return isEnable;
    }
}
