package com.didi.sdk.business.api.report;

import com.didi.sdk.business.api.ApiLogger;

/**
 * The offline report service: started when the main process ends, and kept in the foreground
 * while an order is still being served so that its upload goes on.
 */
public final class ReportServiceManager {
    private static final ReportServiceManager INSTANCE = new ReportServiceManager();
    private static final String TAG = "ReportServiceManager";

    /**
     * Nothing here ever sets started back to false. Both flags are volatile so that a value set on
     * one thread is seen on others.
     */
    private volatile boolean started;
    private volatile boolean foreground;

    public static ReportServiceManager getInstance() {
        return INSTANCE;
    }

    public void startService() {
        started = true;
        ApiLogger.getInstance().info(TAG, "report service started");
    }

    /**
     * Logs on every call, even when the value is unchanged.
     */
    public void setForeground(boolean foreground) {
        this.foreground = foreground;
        ApiLogger.getInstance().info(TAG, "report service foreground: " + foreground);
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isForeground() {
        return foreground;
    }
}
