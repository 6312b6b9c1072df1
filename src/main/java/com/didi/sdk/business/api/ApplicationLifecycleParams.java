package com.didi.sdk.business.api;

import android.app.Application;

/**
 * What DriverApplication hands its lifecycle listeners: the application and whether this is the
 * app's main process.
 */
public final class ApplicationLifecycleParams {
    private final Application application;
    /**
     * False in the app's other processes; BusinessSdk runs its start tasks only when true.
     */
    private final boolean mainProcess;

    /**
     * Both values are fixed at construction.
     */
    public ApplicationLifecycleParams(Application application, boolean mainProcess) {
        this.application = application;
        this.mainProcess = mainProcess;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isMainProcess() {
        return mainProcess;
    }
}
