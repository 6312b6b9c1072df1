package com.didi.sdk.business.core.carstatus.api.model;

import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback;

/**
 * Builds an intercept whose face-verification result goes to the given callback.
 */
public final class InterceptRequest {
    private InterceptRequest() {
    }

    public static final class Builder {
        private IDiFaceVerifyResultCallback callback;

        public Builder setFaceVerifyCallback(IDiFaceVerifyResultCallback callback) {
            this.callback = callback;
            return this;
        }

        public InterceptParam build(InterceptModel model) {
            // No dialog listener is attached; InterceptDialogModel builds that kind. An unset
            // callback stays null.
            return new InterceptParam(model, null, callback);
        }
    }
}
