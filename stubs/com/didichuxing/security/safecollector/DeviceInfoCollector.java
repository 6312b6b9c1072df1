// Stand-in for the security collector SDK: a summary of the device.
package com.didichuxing.security.safecollector;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceInfoCollector {
    private DeviceInfoCollector() {
    }

    public static Map<String, String> getDeviceInfo() {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("brand", DeviceInfo.brand());
        info.put("model", DeviceInfo.getModel());
        info.put("os", DeviceInfo.osVersion());
        return info;
    }
}
