package com.didi.sdk.business.core.carstatus.api;

import com.didi.sdk.business.api.serving.ServingManager;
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

    /** Idle: online with no order in service. */
    public boolean isIdle() {
        return isOnline() && !ServingManager.getInstance().isServing();
    }

    /** Handles an intercept; false when it could not be shown or started. */
    public boolean intercept(InterceptParam param) {
        return CommonInterceptProcessor.handleIntercept(param);
    }

    public boolean showInterceptDialog(InterceptParam param) {
        return CommonInterceptProcessor.handleIntercept(param);
    }
}
