package com.didi.sdk.business.core.locationreport.api;

import com.didi.sdk.business.api.AppContextProvider;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;

/**
 * The driver's location upload: started once at launch, paused by pages that need no upload and
 * resumed again.
 */
public final class LocationReportServiceProvider {
    private static final LocationReportServiceProvider INSTANCE = new LocationReportServiceProvider();

    private volatile boolean started;
    private volatile boolean paused;

    public static LocationReportServiceProvider getInstance() {
        return INSTANCE;
    }

    /** Starts the fused location that the upload reports. */
    public void start() {
        started = true;
        paused = false;
        DIDILocationManager.getInstance(AppContextProvider.getInstance().getContext()).start();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isReporting() {
        return started && !paused;
    }
}
