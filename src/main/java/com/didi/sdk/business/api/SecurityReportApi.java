package com.didi.sdk.business.api;

import android.view.MotionEvent;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * Security reporting of order actions, found through the service loader.
 */
@ServiceInterface
public interface SecurityReportApi {
    void init(EventPayload eventPayload);

    /**
     * Each order action has its own report method and takes its data as a string.
     */
    void reportGrabOrderJoin(String data);

    void reportGrabOrder(String data);

    void reportRefuseOrder(String data);

    void reportSpeedOrder(String data);

    void reportStartCharge(String data);

    void reportStopCharge(String data);

    String getSecurityToken(String url);

    /**
     * The collector that gathers touch data for the risk check.
     */
    BehaviorCollector getBehaviorCollector();

    /** Collects the driver's touches for the risk check. */
    interface BehaviorCollector {
        void refresh();

        void updateKey(String key);

        void onTouch(MotionEvent event);
    }
}
