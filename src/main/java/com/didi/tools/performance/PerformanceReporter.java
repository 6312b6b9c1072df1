/*
 * Static entry points for reporting launch and page timings; each method hands its arguments
 * straight to the matching LaunchTracker method and adds no logic of its own.
 */
package com.didi.tools.performance;

import com.didi.tools.performance.launch.LaunchTracker;

import java.util.Map;

/**
 * 启动时间上报
 */
public class PerformanceReporter {

    /**
     * 统计Launch启动数据
     */
    public static void reportLaunch(Map<String, Object> launchData) {
        LaunchTracker.trackLaunch(launchData);
    }

    /**
     * 统计Launch启动数据
     */
    public static void reportLaunch(String launchData, long timestampMs) {
        // Launch data arrives here as a string with a millisecond timestamp, both passed on
        // unchanged.
        LaunchTracker.trackLaunch(launchData, timestampMs);
    }

    /**
     * 统计页面启动数据
     */
    public static void reportPage(Map<String, Object> pageData) {
        LaunchTracker.trackPage(pageData);
    }
}
