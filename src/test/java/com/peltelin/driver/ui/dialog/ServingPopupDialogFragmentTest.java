package com.peltelin.driver.ui.dialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ServingPopupDialogFragmentTest {

    @Test
    public void popupShowsOverTheTopPageAndItsButtonClosesIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecommendPsgResponse.Data data = new RecommendPsgResponse.Data();
        data.setTitle("New passenger on your way");
        ServingPopupDialogFragment.startFragment(data);
        shadowOf(Looper.getMainLooper()).idle();

        ServingPopupDialogFragment popup = (ServingPopupDialogFragment)
                activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(popup.getDialog().isShowing());

        popup.getView().findViewById(R.id.serving_popup_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void popupComesBackAfterTheSystemRecreatesItsPage() {
        ActivityController<FragmentActivity> controller =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        RecommendPsgResponse.Data data = new RecommendPsgResponse.Data();
        data.setTitle("New passenger on your way");
        ServingPopupDialogFragment.startFragment(data);
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        ServingPopupDialogFragment popup = (ServingPopupDialogFragment)
                controller.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(popup.getDialog().isShowing());
        assertNotNull(popup.getView().findViewById(R.id.serving_popup_close));
    }
}
