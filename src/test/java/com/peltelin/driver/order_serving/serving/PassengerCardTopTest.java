package com.peltelin.driver.order_serving.serving;

import static com.peltelin.driver.LocalGateway.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.didi.sdk.foundation.tools.BroadcastsKt;
import com.peltelin.driver.LocalGateway;
import com.peltelin.driver.order_serving.serving.component.passengerinfo.view.PassengerCardTopViewLayout;
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.ViewType;
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView;
import com.peltelin.driver.order_serving.traveldetail.SubTravelDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PassengerCardTopTest {

    /**
     * Draining the main looper makes the receivers run before the caller asserts.
     */
    private static void serial(String action) {
        BroadcastsKt.sendBroadcast(new Intent(action).putExtra("param_serial_strive_oid", "serial-20"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serialOrderAndSceneCardFollowTheirPresenters() throws Exception {
        // The gateway reads this reference on each request, so the test can switch the scene-card
        // answer midway.
        AtomicReference<String> sceneCard = new AtomicReference<>("{\"errno\":0,\"data\":{\"right_card\":{}}}");
        // The trip list puts another order first, so the card has to pick the serial-20 entry.
        try (LocalGateway gateway = new LocalGateway(path -> path.endsWith("dGetTripOrderInfo")
                ? "{\"errno\":0,\"travel_list\":{\"order_list\":[{\"oid\":\"other\"},{\"oid\":\"serial-20\",\"imControlInfo\":{\"level\":1}}]}}"
                : sceneCard.get())) {
            Activity page = Robolectric.buildActivity(Activity.class).setup().get();
            PassengerCardTopViewLayout top = new PassengerCardTopViewLayout(page);
            page.setContentView(top);
            SubPassengerInfoView serialCard = top.getSubPassengerInfoView();
            // The serial card stays hidden until a serial order arrives.
            assertEquals(View.GONE, serialCard.getVisibility());

            // the serial order arrives: the card shows, follows the navigation state, looks the order up;
            // chat can't be used here, so its button goes off whatever the order says
            serial("action_serial_received_view_show");
            assertEquals(View.VISIBLE, serialCard.getVisibility());
            assertEquals("Next order", serialCard.getTitle().getText().toString());
            top.getPresenter().getSubPsgPresenter().changeViewByNavStatus(true);
            assertEquals(ViewType.NAV_VIEW, serialCard.getViewType());
            // The wait needs both the lookup for serial-20 and the disabled chat button.
            idleUntil(() -> gateway.requests.stream().anyMatch(r -> r.contains("oid=serial-20")) && !serialCard.getContactButton().isEnabled());
            serialCard.getTitle().performClick();
            // A click on the title opens the detail page for the serial order.
            Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(SubTravelDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("serial-20", detail.getStringExtra("params_oid"));

            // the scene card shows on a card and hides on an errno
            top.getPresenter().getSceneCardPresenter().getSceneCardInfo("serial-20");
            idleUntil(() -> top.getSceneCardView().getVisibility() == View.VISIBLE);
            assertTrue(top.getSceneCardView().getSceneCard().getRightCard() != null);
            sceneCard.set("{\"errno\":5,\"errmsg\":\"no card\"}");
            top.getPresenter().getSceneCardPresenter().getSceneCardInfo("serial-20");
            idleUntil(() -> top.getSceneCardView().getVisibility() == View.GONE);

            // cancelled: hidden, and the navigation state no longer changes it
            serial("action_serial_order_canceled");
            assertEquals(View.GONE, serialCard.getVisibility());
            // After the cancel, the navigation state leaves the view type as it was.
            top.getPresenter().getSubPsgPresenter().changeViewByNavStatus(false);
            assertEquals(ViewType.NAV_VIEW, serialCard.getViewType());

            // the page is gone: its receiver too
            page.setContentView(new View(page));
            serial("action_serial_received_view_show");
            assertEquals(View.GONE, serialCard.getVisibility());
        }
    }
}
