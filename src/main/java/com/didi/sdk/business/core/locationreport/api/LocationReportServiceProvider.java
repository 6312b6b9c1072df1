package com.didi.sdk.business.core.locationreport.api;

import com.didi.sdk.business.api.AppContextProvider;
import com.didi.sdk.business.api.push.PushServiceDelegate;
import com.didi.sdk.business.core.locationreport.utils.LocationReportTrackUtil;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The driver's location upload: started once at launch, paused by pages that need no upload and
 * resumed again. Every interval the last fused location goes to the server over the push link;
 * a failed upload is counted by {@link LocationReportTrackUtil}.
 */
public final class LocationReportServiceProvider {
    /** The push message type of a location report. */
    public static final int MSG_TYPE_LOCATION_REPORT = 0x0102;
    /**
     * Ten seconds between uploads. The first upload also waits this long after start.
     */
    private static final long REPORT_INTERVAL_MS = 10_000L;

    private static final LocationReportServiceProvider INSTANCE = new LocationReportServiceProvider();

    /**
     * volatile, because the timer thread reads these flags while other threads set them.
     */
    private volatile boolean started;
    private volatile boolean paused;
    /**
     * Guarded by this; only start replaces it.
     */
    private Timer timer;

    public static LocationReportServiceProvider getInstance() {
        return INSTANCE;
    }

    /** Starts the fused location that the upload reports. */
    public void start() {
        // A start also clears any pause.
        started = true;
        paused = false;
        DIDILocationManager.getInstance(AppContextProvider.getInstance().getContext()).start();
        synchronized (this) {
            // A second start cancels the old timer, so only one upload loop runs.
            if (timer != null) {
                timer.cancel();
            }
            // A daemon thread, so the timer does not keep the process alive.
            timer = new Timer("location-report", true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    reportOnce();
                }
            }, REPORT_INTERVAL_MS, REPORT_INTERVAL_MS);
        }
    }

    /** Uploads the last location once, unless paused. */
    public void reportOnce() {
        if (!isReporting()) {
            return;
        }
        DIDILocation location = DIDILocationManager.getInstance(AppContextProvider.getInstance().getContext())
                .getLastKnownLocation();
        if (location == null) {
            LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY);
            return;
        }
        PushServiceDelegate push = PushServiceDelegate.getInstance();
        try {
            // Locale.US keeps a dot as the decimal mark whatever the device locale. Latitude 39.9
            // prints as 39.900000, and six places is about 0.1 m.
            String body = String.format(Locale.US, "{\"lat\":%.6f,\"lng\":%.6f,\"time\":%d}",
                    location.getLatitude(), location.getLongitude(), location.getTime());
            // A null result counts as a failure; a success resets the error count.
            if (push.sendMessage(MSG_TYPE_LOCATION_REPORT, body.getBytes(StandardCharsets.UTF_8)) != null) {
                LocationReportTrackUtil.resetLocReportErrCount();
            } else {
                // The error type tells a dropped push link apart from a send that failed while
                // connected.
                LocationReportTrackUtil.trackLocReportErr(push.isConnected()
                        ? LocationReportTrackUtil.ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED
                        : LocationReportTrackUtil.ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED);
            }
        } catch (RuntimeException e) {
            // A runtime error is counted, not thrown. An uncaught exception in a TimerTask would
            // stop the Timer for good.
            LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_EXCEPTION);
        }
    }

    public void pause() {
        // The timer keeps running; each tick returns early until resume.
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isReporting() {
        // False before the first start and while paused.
        return started && !paused;
    }
}
