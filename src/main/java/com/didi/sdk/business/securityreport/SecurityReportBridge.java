/*
 * Implements SecurityReportApi by forwarding each call to the static methods of
 * SecurityReportHelper. It keeps no state beyond one behavior collector. init hands the payload's
 * application and encryption flag to the helper. The report, token and collector methods then pass
 * their arguments through to the helper without changing them.
 */
package com.didi.sdk.business.securityreport;

import android.view.MotionEvent;

import com.didi.sdk.business.api.EventPayload;
import com.didi.sdk.business.api.SecurityReportApi;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * Marks this class as the SecurityReportApi implementation for the SPI framework's service lookup.
 */
@ServiceProvider(value = SecurityReportApi.class)
public class SecurityReportBridge implements SecurityReportApi {
    /**
     * Created once per bridge; getBehaviorCollector returns this same object on every call.
     */
    private final SecurityReportApi.BehaviorCollector behaviorCollector = new SecurityReportBridge.BehaviorCollectorImpl();

    @Override
    public void init(EventPayload eventPayload) {
        // The helper uses needEncrypt to choose the wrapper's COM mode when true and UNCOM mode
        // when false.
        SecurityReportHelper.init(eventPayload.getApplication(), eventPayload.needEncrypt());
    }

    @Override
    public void reportGrabOrderJoin(String data) {
        SecurityReportHelper.reportGrabOrderJoin(data);
    }

    @Override
    public void reportGrabOrder(String data) {
        SecurityReportHelper.reportGrabOrder(data);
    }

    @Override
    public void reportRefuseOrder(String data) {
        SecurityReportHelper.reportRefuseOrder(data);
    }

    @Override
    public void reportSpeedOrder(String data) {
        SecurityReportHelper.reportSpeedOrder(data);
    }

    @Override
    public void reportStartCharge(String data) {
        SecurityReportHelper.reportStartCharge(data);
    }

    @Override
    public void reportStopCharge(String data) {
        SecurityReportHelper.reportStopCharge(data);
    }

    @Override
    public String getSecurityToken(String url) {
        // Returns whatever the helper returns for this url.
        return SecurityReportHelper.getSecurityToken(url);
    }

    @Override
    public SecurityReportApi.BehaviorCollector getBehaviorCollector() {
        return behaviorCollector;
    }

    /**
     * Holds no fields; each method forwards to a static helper method, so all instances act on the
     * same wrapper state.
     */
    static class BehaviorCollectorImpl implements SecurityReportApi.BehaviorCollector {

        @Override
        public void refresh() {
            SecurityReportHelper.refresh();
        }

        @Override
        public void updateKey(String key) {
            SecurityReportHelper.updateKey(key);
        }

        @Override
        public void onTouch(MotionEvent event) {
            SecurityReportHelper.onTouch(event);
        }
    }
}
