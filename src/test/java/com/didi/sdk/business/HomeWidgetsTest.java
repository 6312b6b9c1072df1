package com.didi.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.core.home.component.widgets.sfcguide.SFCGuideDialog;
import com.didi.sdk.business.core.hotmap.R;
import com.didi.sdk.business.core.hotmap.hundredseventysevenikpsbxm.RewardRecommendTitleViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeWidgetsTest {

    @Test
    public void sfcGuideKnowButtonCallsBackAndDismisses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] clicks = {0};
        SFCGuideDialog.Companion.show(() -> clicks[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        String tag = SFCGuideDialog.class.getName();
        SFCGuideDialog dialog = (SFCGuideDialog) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(dialog);

        dialog.requireView().findViewById(com.didi.sdk.business.core.home.R.id.know_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicks[0]);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    @Test
    public void rewardTitleRowShowsImageOrHides() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View row = LayoutInflater.from(activity).inflate(R.layout.hh_hotmap_item_reward_recommend_title,
                new FrameLayout(activity), false);
        RewardRecommendTitleViewHolder holder = new RewardRecommendTitleViewHolder(row);
        View icon = row.findViewById(R.id.reward_recommend_title_icon);

        holder.bind(() -> "https://img.example/title.png");
        assertEquals(View.VISIBLE, icon.getVisibility());
        holder.bind(() -> 42);
        assertEquals(View.GONE, icon.getVisibility());
        holder.bind(() -> "");
        assertTrue(icon.getVisibility() == View.GONE);
    }
}
