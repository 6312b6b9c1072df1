package com.didi.sdk.business.api;

import android.app.Application;

/**
 * What the security reporter is started with.
 */
public final class EventPayload {
    private final Application application;
    private final boolean needEncrypt;

    public EventPayload(Application application, boolean needEncrypt) {
        this.application = application;
        this.needEncrypt = needEncrypt;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Whether the reporter encrypts what it sends; fixed when the payload is built.
     */
    public boolean needEncrypt() {
        return needEncrypt;
    }
}
