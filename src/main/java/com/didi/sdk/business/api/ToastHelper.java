package com.didi.sdk.business.api;


import com.didi.sdk.business.api.model.toast.ToastConfig;

/**
 * The app's toasts, in the style it was set up with.
 */
public final class ToastHelper {
    private static final ToastHelper INSTANCE = new ToastHelper();

    private volatile ToastConfig config;

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void init(ToastConfig config) {
        this.config = config;
    }

    public ToastConfig getConfig() {
        return config;
    }
}
