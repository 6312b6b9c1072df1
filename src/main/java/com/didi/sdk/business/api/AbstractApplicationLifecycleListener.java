package com.didi.sdk.business.api;

/**
 * A listener that overrides only the callbacks it needs; the others do nothing.
 */
public abstract class AbstractApplicationLifecycleListener implements ApplicationLifecycleListener {

    @Override
    public void onCreate(ApplicationLifecycleParams params) {
    }

    @Override
    public void onTerminate(ApplicationLifecycleParams params) {
    }

    /**
     * Empty by default. Override it to act when the process exits.
     */
    @Override
    public void onProcessExit(ApplicationLifecycleParams params) {
    }
}
