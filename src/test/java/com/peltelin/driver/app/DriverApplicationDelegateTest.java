package com.peltelin.driver.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.DrnManager;
import com.didi.sdk.business.api.MapManager;
import com.didi.sdk.business.api.ToastHelper;
import com.didi.sdk.business.api.report.ReportServiceManager;
import com.didi.sdk.business.api.serving.ServingManager;
import com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm.ServingProvider;
import com.didi.sdk.business.core.locationreport.api.LocationReportServiceProvider;
import com.didi.sdk.business.core.msg.api.MsgServiceProvider;
import com.didi.sdk.business.core.smartcall.api.SmartCallServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class DriverApplicationDelegateTest {

    @Test
    public void startRunsTheDelegateChain() {
        RuntimeEnvironment.getApplication();
        // first step (config: toast style 2), map, location upload, message SDK, smart call, DRN (last)
        assertEquals(2, ToastHelper.getInstance().getConfig().getToastStyle());
        assertEquals(598, MapManager.getInstance().getDriverInfo().productId);
        assertTrue(LocationReportServiceProvider.getInstance().isReporting());
        assertNotNull(MsgServiceProvider.getInstance().getConfig().getCardFactory());
        assertNotNull(SmartCallServiceProvider.getInstance().getConfig().getMCreateSmartCallView());
        assertNotNull(DrnManager.getInstance().getConfig());
    }

    @Test
    public void processEndStartsTheReportServiceAndKeepsItForegroundOnlyWhileServing() {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        ReportServiceManager.getInstance().setForeground(false);

        app.onTerminate();
        assertTrue(ReportServiceManager.getInstance().isStarted());

        app.onProcessExit();
        assertFalse(ReportServiceManager.getInstance().isForeground());

        ServingManager.getInstance().setCurrentServing((ServingProvider) Proxy.newProxyInstance(
                ServingProvider.class.getClassLoader(), new Class<?>[]{ServingProvider.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE : null));
        try {
            app.onProcessExit();
            assertTrue(ReportServiceManager.getInstance().isForeground());
        } finally {
            ServingManager.getInstance().setCurrentServing(null);
        }
    }
}
