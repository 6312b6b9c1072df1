package com.didi.sdk.business.api;

/**
 * Build-wide switches of the business layer.
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    /**
     * volatile, so a change made on any thread is seen by readers.
     */
    private volatile boolean funOrderStyle;

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /**
     * False until the application is handed in.
     */
    public boolean isDebug() {
        return BusinessSdk.getInstance().isDebug();
    }

    /** Whether the home screen uses the fun-order look. */
    public boolean isFunOrderStyle() {
        return funOrderStyle;
    }

    public void setFunOrderStyle(boolean funOrderStyle) {
        this.funOrderStyle = funOrderStyle;
    }
}
