package com.didi.sdk.business.api;

import com.didi.sdk.business.config.api.BizServerConfigBiz;
import com.google.gson.Gson;

/**
 * Hands out the business layer's services.
 */
public final class BusinessServiceManager {
    private static final BusinessServiceManager INSTANCE = new BusinessServiceManager();
    /** The config API on the business server. */
    static final String CONFIG_API = "driver/config/getConfig";

    private final ConfigService configService = new ConfigService();

    private BusinessServiceManager() {
    }

    public static BusinessServiceManager getInstance() {
        return INSTANCE;
    }

    public ConfigServiceProvider getConfigService() {
        return configService;
    }

    /** Fetches the config through {@link BizServerConfigBiz}; the answer comes on a worker thread. */
    static final class ConfigService implements ConfigServiceProvider {
        private volatile Idc.ChangeListener idcChangeListener;
        private volatile String config;

        @Override
        public void request(final Request.Callback callback) {
            // The request goes to the signed-in host from LoginInfo with the config path appended
            // by the network layer.
            BizServerConfigBiz.Companion.doGetConfig(LoginInfo.getInstance().getHost(), CONFIG_API,
                    new com.didi.sdk.foundation.net.NetRequestCallback<String>() {
                        @Override
                        public void onReceiveResponse(String id, String response) {
                            // The body is first read as the common envelope to find the server's
                            // error number.
                            com.didi.sdk.foundation.net.BaseNetResponse head =
                                    new Gson().fromJson(response, com.didi.sdk.foundation.net.BaseNetResponse.class);
                            // A non-zero errno goes down the error path, so the callback gets
                            // onFail with the server's code and message. A body that parses to
                            // null counts as success.
                            if (head != null && head.errno != 0) {
                                onReceiveError(id, head);
                                return;
                            }
                            // The last successful answer is kept before the callback runs.
                            config = response;
                            if (callback != null) {
                                callback.onSuccess(response);
                            }
                        }

                        @Override
                        public void onReceiveError(String id,
                                                   com.didi.sdk.foundation.net.BaseNetResponse response) {
                            // With no response, the callback gets code -1 and a null message.
                            if (callback != null) {
                                callback.onFail(response == null ? -1 : response.errno,
                                        response == null ? null : response.errmsg);
                            }
                        }
                    });
        }

        @Override
        public void setIdcChangeListener(Idc.ChangeListener listener) {
            idcChangeListener = listener;
        }
    }
}
