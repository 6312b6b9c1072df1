package com.draberio.bundle.manager;

import java.util.Map;

/**
 * The app, device and user facts the bundle manager sends with each query.
 */
public interface IBundleSDKParams {
    int getAccessKeyId();

    String getAppId();

    String getAppVersion();

    int getCityId();

    String getDeviceId();

    String getUserId();

    String getChannel();

    String getOsVersion();

    /**
     * Extra key-value pairs sent alongside the fixed facts.
     */
    Map<String, Object> getExtraParams();

    String getToken();

    String getInterfaceVersion();

    String getRNVersion();
}
