package com.didi.sdk.foundation.net;

import com.didi.sdk.foundation.net.core.initconfig.NetRequestConfig;

/** Holds the net layer's settings, given once by the app at start. */
public final class NetComponent {
    private static final NetComponent INSTANCE = new NetComponent();

    /**
     * Volatile, so a config set by init on one thread is seen by requests on the executor's
     * threads.
     */
    private volatile NetRequestConfig requestConfig;

    private NetComponent() {
    }

    public static NetComponent getInstance() {
        return INSTANCE;
    }

    public void init(NetRequestConfig config) {
        this.requestConfig = config;
    }

    public NetRequestConfig getRequestConfig() {
        return requestConfig;
    }

    public boolean isPrivacyEnabled() {
        // Read once into a local, so a concurrent init cannot swap the config between the checks.
        NetRequestConfig config = requestConfig;
        return config != null && config.isPrivacyEnabled() && config.getPrivacyConfig() != null;
    }
}
