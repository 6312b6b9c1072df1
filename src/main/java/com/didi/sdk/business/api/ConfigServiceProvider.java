package com.didi.sdk.business.api;

/**
 * The server-config service: fetches the business config and reports a data-centre switch.
 */
public interface ConfigServiceProvider {

    /** The business layer's config service. */
    static ConfigServiceProvider getInstance() {
        // Always the single ConfigService held by BusinessServiceManager.
        return BusinessServiceManager.getInstance().getConfigService();
    }

    void request(Request.Callback callback);

    void setIdcChangeListener(Idc.ChangeListener listener);

    interface Request {
        interface Callback {
            void onSuccess(String config);

            /**
             * In ConfigService the code is the server's errno, or -1 with a null message when
             * there is no response.
             */
            void onFail(int code, String message);
        }
    }

    interface Idc {
        interface ChangeListener {
            void onIdcChanged(String idc);
        }
    }
}
