package com.peltelin.driver.app;

import com.didi.sdk.business.api.model.toast.ToastStyle;
import com.didi.sdk.business.api.ToastHelper;

/**
 * The app's style: this app is built in the HH style, which its toasts are set up with.
 */
public final class AppConfig {

    private AppConfig() {
    }

    /** Whether the app shows the KF style rather than the HH one. */
    public static boolean isKfStyle() {
        // False when the toast config is not set yet, so the HH style is the fallback.
        return ToastHelper.getInstance().getConfig() != null
                && ToastHelper.getInstance().getConfig().getToastStyle() == ToastStyle.KF;
    }
}
