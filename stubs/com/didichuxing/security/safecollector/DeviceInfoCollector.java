// Stand-in for the security collector SDK's device info: brand, model and OS release.
package com.didichuxing.security.safecollector;

import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceInfoCollector {
    private DeviceInfoCollector() {
    }

    public static Map<String, String> getDeviceInfo() {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("os", Build.VERSION.RELEASE);
        return info;
    }
}
