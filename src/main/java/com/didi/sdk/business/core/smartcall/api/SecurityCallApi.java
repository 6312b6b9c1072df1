package com.didi.sdk.business.core.smartcall.api;

import com.didi.sdk.business.core.smartcall.api.config.CallView;
import com.didi.sdk.business.core.smartcall.api.config.SmartCallConfig;
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity;

/**
 * Runs one smart call at a time: it makes the call's view through the app's hook and holds it
 * until the call is finished.
 */
public final class SecurityCallApi {
    private static final SecurityCallApi INSTANCE = new SecurityCallApi();

    private volatile boolean processing;
    private volatile CallView callView;

    public static SecurityCallApi getInstance() {
        return INSTANCE;
    }

    public boolean isProcessing() {
        return processing;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    /** Starts the call: the app's hook makes its view; without a hook the call is dropped. */
    public void process(SecurityCallEntity entity) {
        SmartCallConfig config = SmartCallServiceProvider.getInstance().getConfig();
        if (config == null || config.getMCreateSmartCallView() == null) {
            processing = false;
            return;
        }
        callView = config.getMCreateSmartCallView().createCallView(entity);
    }

    /** The view of the call in progress, or null. */
    public CallView getCallView() {
        return callView;
    }

    /** Ends the call in progress, so that the next push can start one. */
    public void finish() {
        callView = null;
        processing = false;
    }
}
