package com.peltelin.driver.order_serving.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import com.didi.sdk.business.api.FaceVerifyServiceProvider;
import com.didi.sdk.business.api.LoginStore;
import com.didi.sdk.business.api.push.PushManager;
import com.didi.sdk.business.api.serving.ServingManager;
import com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm.ServingState;
import com.didi.sdk.business.core.carstatus.api.OnlineStateManager;
import com.didi.sdk.face.FaceVerifyServiceImpl;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.peltelin.driver.LocalGateway;
import com.peltelin.driver.smartcall.CallIngLayout;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DmcReceiversTest {

    @After
    public void clearOrders() {
        // OrderCache is a shared singleton, so orders put by one test must not leak into the next.
        OrderCache.getInstance().clear();
    }

    /** Through the push stack's DMC receiver, which registers the listed receivers on the main thread. */
    private static void push(String json) throws Exception {
        // Draining the main looper first lets the receivers registered there be in place before
        // the dispatch, or the push would reach no one.
        shadowOf(Looper.getMainLooper()).idle();
        PushManager.getInstance().dispatch(new JSONObject(json));
    }

    @Test
    public void messagePushesSetTheDriverOnlineAndBringANoticeSpokenOnlyWhenNotHeldBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Event type 1 puts the driver online. The finally block pushes type 2 to take it back
        // offline.
        push("{\"type\":991001,\"data\":{\"event_type\":1}}");
        assertTrue(OnlineStateManager.getInstance().isOnline());
        String notice = "{\"type\":991002,\"data\":{\"title\":\"T\",\"content\":\"C\",\"msg_id\":\"M\",\"audio_url\":\"";
        try (LocalGateway gateway = new LocalGateway(path -> "voice")) {
            // A saved login is in place while the notices arrive, and it is cleared again in the
            // finally block.
            LoginStore.getInstance().save("tok", "D1", "138", "T1");
            // In the foreground the speech is held back; in the background, online and idle, it is fetched.
            push(notice + "a1.mp3\"}}");
            // An empty process list makes the app count as backgrounded for the second notice.
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
            push(notice + "a2.mp3\"}}");
            // The a2 fetch is the proof of the background path. An empty last request for a1 means
            // the foreground notice never fetched its audio.
            LocalGateway.idleUntil(() -> !gateway.last("api/v1/driver/a2.mp3").isEmpty());
            assertEquals("", gateway.last("api/v1/driver/a1.mp3"));
            // Exactly one notification is expected after both notices were pushed.
            assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        } finally {
            // Logging out and going offline keep later tests from starting logged in and online.
            LoginStore.getInstance().save(null, null, null, null);
            push("{\"type\":991001,\"data\":{\"event_type\":2}}");
        }
    }

    @Test
    public void securityCallPushShowsOneCallAtATimeUntilItsViewCloses() throws Exception {
        String call = "{\"type\":990005,\"data\":{\"phone_id\":\"P1\",\"phone_type\":1,\"oid\":\"O1\"}}";
        Robolectric.buildActivity(Activity.class).setup();
        try (LocalGateway gateway = new LocalGateway(path -> "{\"errno\":0}")) {
            push(call);
            // Without CALL_PHONE the call is reported with status 3 and no dialog is expected.
            LocalGateway.idleUntil(() -> gateway.last("dUploadCallStatus").contains("status=3"));

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
            push(call);
            Dialog first = ShadowDialog.getLatestDialog();
            assertEquals("O1", shownCall(first));
            // Both the status and the order id must match, so the report belongs to the call now
            // shown.
            LocalGateway.idleUntil(() -> gateway.last("dUploadCallStatus").contains("status=1")
                    && gateway.last("dUploadCallStatus").contains("oid=O1"));
            push(call.replace("O1", "O2"));
            // A second call while one is showing leaves the same dialog in front.
            assertSame(first, ShadowDialog.getLatestDialog());

            // Closing the call's view ends the call: its final status goes up and the next push starts one.
            first.dismiss();
            LocalGateway.idleUntil(() -> gateway.last("dUploadCallStatus").contains("status=2"));
            push(call.replace("O1", "O2"));
            assertEquals("O2", shownCall(ShadowDialog.getLatestDialog()));
        } finally {
            // The dialog is dismissed so it cannot stay on top for later tests.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    /**
     * This reads the order id from the CallIngLayout set as the dialog's content, and fails if the
     * dialog is not showing.
     */
    private static String shownCall(Dialog dialog) {
        assertTrue(dialog.isShowing());
        return ((CallIngLayout) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getEntity().getOid();
    }

    @Test
    public void interceptPushForTheCurrentOrderStartsTheFaceCheckOnTheFrontPage() throws Exception {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "O2";
        order.mStatus = ServingState.SERVING;
        OrderCache.getInstance().put(order);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The escaped JSON is carried as a string in the push's "json" field, so it is escaped
        // twice.
        String face = "{\\\"type\\\":5,\\\"otherData\\\":{\\\"faceSession\\\":\\\"F\\\"}}";

        // O9 is not the order in service (O2), so this push must leave the page alone.
        push("{\"type\":991008,\"data\":{\"oid\":\"O9\",\"status\":1,\"json\":\"" + face + "\"}}");
        assertFalse(page.isFinishing());

        // The face SDK passes the driver: the order stays the one in service and the page stays.
        ((FaceVerifyServiceImpl) ServiceLoader.load(FaceVerifyServiceProvider.class).get()).answerNext(true);
        push("{\"type\":991008,\"data\":{\"oid\":\"O2\",\"status\":1,\"json\":\"" + face + "\"}}");
        assertFalse(page.isFinishing());
        assertSame(order, ServingManager.getInstance().getCurrentServing());
        assertTrue(ServingManager.getInstance().isServing());

        // Unverified, the serving page closes.
        push("{\"type\":991008,\"data\":{\"oid\":\"O2\",\"status\":1,\"json\":\"" + face + "\"}}");
        assertTrue(page.isFinishing());
    }
}
