package com.didi.sdk.business.core.carstatus.api;

import com.didi.sdk.business.api.serving.ServingManager;
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel;
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam;
import com.didi.sdk.business.core.carstatus.common.CommonInterceptProcessor;

/**
 * The car's status for the serving code: whether it is idle, and the server's intercepts.
 */
public final class CarStatusManager {
    private static final CarStatusManager INSTANCE = new CarStatusManager();

    private CarStatusManager() {
    }

    public static CarStatusManager getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return CarStatusServiceProvider.getInstance().isOnline();
    }

    /** Idle while online with no order in service. */
    public boolean isIdle() {
        // Offline always counts as not idle, whatever the serving state.
        return isOnline() && !ServingManager.getInstance().isServing();
    }

    /** Handles an intercept; false when it could not be shown or started. */
    public boolean intercept(InterceptParam param) {
        return CommonInterceptProcessor.handleIntercept(param);
    }

    /** Whether an answer's data is a server intercept; if so it is handled here. */
    public boolean isIntercept(Object data) {
        // Type 0 means no intercept and stops here. A handled intercept that fails also gives
        // false. No dialog listener or face callback is attached.
        return data instanceof InterceptModel && ((InterceptModel) data).getType() != 0
                && intercept(new InterceptParam((InterceptModel) data, null, null));
    }

    /**
     * Does the same as intercept().
     */
    public boolean showInterceptDialog(InterceptParam param) {
        return CommonInterceptProcessor.handleIntercept(param);
    }
}
