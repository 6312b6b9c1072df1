package com.didi.sdk.business.api;

/**
 * Hands out the business layer's services.
 */
public final class BusinessServiceManager {
    private static final BusinessServiceManager INSTANCE = new BusinessServiceManager();

    private final ConfigService configService = new ConfigService();

    public static BusinessServiceManager getInstance() {
        return INSTANCE;
    }

    public ConfigServiceProvider getConfigService() {
        return configService;
    }

    private static final class ConfigService implements ConfigServiceProvider {
        private volatile Idc.ChangeListener idcChangeListener;

        @Override
        public void setIdcChangeListener(Idc.ChangeListener listener) {
            idcChangeListener = listener;
        }
    }
}
