package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * The order pages' access to the chat service: chat is available when a chat service is
 * registered; a chat session is keyed by its order's id.
 */
public final class IMServiceHelper {
    private static final IMServiceHelper INSTANCE = new IMServiceHelper();

    /**
     * Volatile: one thread may set the order while another opens the chat.
     */
    private volatile IMServiceProvider.InvokeImParamsI params;

    private IMServiceHelper() {
    }

    public static IMServiceHelper getInstance() {
        return INSTANCE;
    }

    public boolean isIMAvailable() {
        // Asks the service loader on each call, so the answer isn't cached.
        return ServiceLoader.load(IMServiceProvider.class).get() != null;
    }

    public String getSessionId(IMServiceProvider.InvokeImParamsI params) {
        // A null params gives a null session id.
        return params == null ? null : params.getOid();
    }

    /** The order whose passenger a chat opened now reaches. */
    public void refreshIMParams(IMServiceProvider.InvokeImParamsI params) {
        this.params = params;
    }

    public IMServiceProvider.InvokeImParamsI getIMParams() {
        return params;
    }
}
