package com.didi.sdk.business.api;

/**
 * A part of the app that follows the Application's life. DriverApplication loads every class
 * registered as a provider of this interface and forwards its callbacks to each.
 */
public interface ApplicationLifecycleListener {

    /**
     * Called in every process; main-process-only work should check params.isMainProcess(), as
     * BusinessSdk does.
     */
    void onCreate(ApplicationLifecycleParams params);

    void onTerminate(ApplicationLifecycleParams params);

    void onProcessExit(ApplicationLifecycleParams params);
}
