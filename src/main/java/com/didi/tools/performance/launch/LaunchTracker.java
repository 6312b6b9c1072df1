package com.didi.tools.performance.launch;

import com.didi.tools.performance.LaunchKeys;
import com.didi.tools.performance.util.SpeedMonitorConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends launch and page speed data, each while its switch of the speed monitor is on.
 */
public class LaunchTracker {

    public static void trackLaunch(Map<String, Object> launchData) {
        // The switch is read on every call, so a change takes effect on the next event.
        if (SpeedMonitorConfig.isLaunchSpeedEnable()) {
            OmegaSDK.trackEvent(LaunchKeys.TECH_DAGGER_LAUNCH, launchData);
        }
    }

    /** Launch data as one string, with the time it was taken. */
    public static void trackLaunch(String launchData, long timestampMs) {
        // Sent as "data" and "timestamp" (ms) through the map form, so the launch switch still
        // applies.
        Map<String, Object> map = new HashMap<>();
        map.put("data", launchData);
        map.put("timestamp", timestampMs);
        trackLaunch(map);
    }

    /**
     * Page data has its own event key and its own switch.
     */
    public static void trackPage(Map<String, Object> pageData) {
        if (SpeedMonitorConfig.isPageSpeedEnable()) {
            OmegaSDK.trackEvent(LaunchKeys.TECH_DAGGER_PAGE, pageData);
        }
    }
}
