package com.peltelin.driver.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;


import android.widget.FrameLayout;
import android.widget.TextView;

import com.peltelin.driver.R;
import com.didi.sdk.business.api.MapManager;
import com.didi.sdk.business.api.ToastHelper;
import com.didi.sdk.business.api.report.ReportServiceManager;
import com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm.ServingState;
import com.didi.sdk.business.core.broadorder.api.BroadOrderServiceProvider;
import com.didi.sdk.business.core.locationreport.api.LocationReportServiceProvider;
import com.didi.sdk.business.core.msg.api.hundredseventysevenikpsbxm.ICardFactory;
import com.didi.sdk.business.core.msg.api.MsgServiceProvider;
import com.peltelin.driver.message.holder.ServiceNoticeHolder;
import com.peltelin.driver.message.holder.TextHolder;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.util.NavBackManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DriverApplicationDelegateTest {

    @Test
    public void startRunsTheDelegateChain() {
        // Ensures the app is started; the checks read state its start left in singletons.
        RuntimeEnvironment.getApplication();
        // first step (config: toast style 2), map, location upload
        assertEquals(2, ToastHelper.getInstance().getConfig().getToastStyle());
        assertEquals(598, MapManager.getInstance().getDriverInfo().productId);
        assertTrue(LocationReportServiceProvider.getInstance().isReporting());
    }

    @Test
    public void processEndStartsTheReportServiceAndKeepsItForegroundOnlyWhileServing() {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // Starts from false, so a later true can only come from onProcessExit seeing an order in
        // service.
        ReportServiceManager.getInstance().setForeground(false);

        // onTerminate by itself is enough to start the report service.
        app.onTerminate();
        assertTrue(ReportServiceManager.getInstance().isStarted());

        // No order is cached yet, so exit leaves the service in the background.
        app.onProcessExit();
        assertFalse(ReportServiceManager.getInstance().isForeground());

        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "exit-1";
        order.mStatus = ServingState.SERVING;
        OrderCache.getInstance().put(order);
        try {
            app.onProcessExit();
            assertTrue(ReportServiceManager.getInstance().isForeground());
        } finally {
            // Cleared in finally so the serving order can't reach other tests through the shared
            // cache.
            OrderCache.getInstance().clear();
        }
    }

    @Test
    public void messageSdkGetsTheAppsCallbackAndCards() throws Exception {
        RuntimeEnvironment.getApplication();
        ICardFactory cards = MsgServiceProvider.getInstance().getConfig().getCardFactory();
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // A no-op callback: only the type of card returned matters here.
        ICardFactory.ViewHolderCallBack none = msgCount -> { };
        assertTrue(cards.createCard(parent, 0, none) instanceof ServiceNoticeHolder);
        assertTrue(cards.createCard(parent, 2, none) instanceof TextHolder);
        // Type 4 has no card, and the factory returns null rather than a default holder.
        assertNull(cards.createCard(parent, 4, none));
    }

    @Test
    public void navBackViewOnlyForNavTypeOne() throws Exception {
        RuntimeEnvironment.getApplication();
        // the delegate hands NavBackManager its provider on a background thread
        for (int i = 0; i < 100 && NavBackManager.getInstance().createNavBackView(1) == null; i++) {
            Thread.sleep(20);
        }
        TextView back = NavBackManager.getInstance().createNavBackView(1);
        assertEquals(R.id.nav_back_tv, back.getId());
        // Nav type 2 gets no view, even once the provider is set.
        assertNull(NavBackManager.getInstance().createNavBackView(2));
    }

    @Test
    public void broadOrderPageResumesTheLocationUpload() {
        // Pausing first means the upload can only be reporting again because the registered page
        // started.
        BroadOrderServiceProvider.getInstance().setBroadOrderPage(Activity.class);
        LocationReportServiceProvider.getInstance().pause();
        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(LocationReportServiceProvider.getInstance().isReporting());
    }
}
