package com.didi.sdk.business.core.carstatus.api;

import com.didi.sdk.business.api.serving.ServingManager;

/**
 * The car's status: online, and idle (online with no order in service).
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

    public boolean isIdle() {
        return isOnline() && !ServingManager.getInstance().isServing();
    }
}
