package com.didi.sdk.foundation.net.core.initconfig;

import java.util.Collections;
import java.util.Map;

/**
 * The net layer's settings: the default gateway url, the common params added to each request
 * that allows them, and the privacy rules with their switch.
 */
public class NetRequestConfig {
    private final String baseUrl;
    private final Map<String, Object> commonParams;
    private final boolean privacyEnabled;
    private final PrivacyConfig privacyConfig;

    public NetRequestConfig(String baseUrl, Map<String, Object> commonParams,
                            boolean privacyEnabled, PrivacyConfig privacyConfig) {
        this.baseUrl = baseUrl;
        // A null map becomes an empty immutable one, so getCommonParams never returns null. A
        // given map is not copied, so later changes to it show here.
        this.commonParams = commonParams == null ? Collections.<String, Object>emptyMap() : commonParams;
        this.privacyEnabled = privacyEnabled;
        // Kept as given and may be null, even when privacyEnabled is true.
        this.privacyConfig = privacyConfig;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Map<String, Object> getCommonParams() {
        return commonParams;
    }

    public boolean isPrivacyEnabled() {
        return privacyEnabled;
    }

    public PrivacyConfig getPrivacyConfig() {
        return privacyConfig;
    }
}
