package com.didi.sdk.business.core.carstatus.api.model;

import com.didi.sdk.business.api.DialogServiceProvider;

/**
 * Builds an intercept whose dialog buttons go to the given listener.
 */
public final class InterceptDialogModel {
    private InterceptDialogModel() {
    }

    public static final class Builder {
        private DialogServiceProvider.OnDialogClickListener listener;

        public Builder setListener(DialogServiceProvider.OnDialogClickListener listener) {
            // Left unset, the listener stays null.
            this.listener = listener;
            return this;
        }

        public InterceptParam build(InterceptModel model) {
            // No face-verification callback is attached; InterceptRequest builds that kind. The
            // model is not checked for null.
            return new InterceptParam(model, listener, null);
        }
    }
}
