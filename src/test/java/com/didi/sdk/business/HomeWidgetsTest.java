package com.didi.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.MutableContextWrapper;
import android.graphics.Rect;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.onehybrid.android.hundredseventysevenjmdkpmqpn.FusionWebViewPool;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didi.sdk.business.core.home.api.HomeContainerManager;
import com.didi.sdk.business.core.home.component.widgets.dialog.HomeTitleMsgGuidePop;
import com.didi.sdk.business.core.home.web.HHWebFragment;
import com.didi.sdk.business.core.modesettings.dest.dialog.InterceptDialogWithCheckBox;

import com.didi.sdk.business.core.home.component.widgets.sfcguide.SFCGuideDialog;
import com.didi.sdk.business.core.hotmap.R;
import com.didi.sdk.business.core.hotmap.hundredseventysevenikpsbxm.RewardRecommendTitleViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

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
        WindowManager.LayoutParams window = dialog.requireDialog().getWindow().getAttributes();
        assertEquals(1f, window.dimAmount, 0f);
        assertEquals(Gravity.BOTTOM, window.gravity);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, window.height);
        assertTrue((window.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
        assertFalse(shadowOf(dialog.requireDialog()).isCancelable());
        assertFalse(shadowOf(dialog.requireDialog()).isCancelableOnTouchOutside());
        // the guide, and with it the only way out, lies on screen below the status bar
        assertTrue(dialog.requireView().findViewById(com.didi.sdk.business.core.home.R.id.guide_layout)
                .getGlobalVisibleRect(new Rect()));

        dialog.requireView().findViewById(com.didi.sdk.business.core.home.R.id.know_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicks[0]);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    @Test
    public void dialogsShownAtRecreationComeBackOrCloseInsteadOfCrashing() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        SFCGuideDialog.Companion.show(() -> { });
        InterceptDialogWithCheckBox intercept = new InterceptDialogWithCheckBox(new DialogInfo.Builder().setTitle("County orders").build());
        intercept.setOnInterceptPageInitCallBack(dialog -> { });
        intercept.show(controller.get().getSupportFragmentManager(), "intercept");
        shadowOf(Looper.getMainLooper()).idle();

        FragmentActivity restored = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        String tag = SFCGuideDialog.class.getName();
        SFCGuideDialog guide = (SFCGuideDialog) restored.getSupportFragmentManager().findFragmentByTag(tag);
        guide.requireView().findViewById(com.didi.sdk.business.core.home.R.id.know_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(restored.getSupportFragmentManager().findFragmentByTag(tag));
        assertNull(restored.getSupportFragmentManager().findFragmentByTag("intercept"));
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

    @Test
    public void titleBubbleCutsItsTextAndOpensTheLink() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        activity.setContentView(anchor);
        new HomeTitleMsgGuidePop(anchor).show("file:///missing/bubble.png", "https://h5.app.example/msg",
                "New rewards today", 0, 0);
        PopupWindow pop = null;
        for (int i = 0; i < 100 && pop == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            Thread.sleep(50);
        }
        assertNotNull(pop);
        assertTrue(pop.isShowing());
        View content = pop.getContentView();
        int home = com.didi.sdk.business.core.home.R.id.tv_msg;
        assertEquals("New rewards...", ((TextView) content.findViewById(home)).getText().toString());
        assertEquals(View.GONE, content.findViewById(com.didi.sdk.business.core.home.R.id.niv_image).getVisibility());
        content.findViewById(com.didi.sdk.business.core.home.R.id.home_msg_pop).performClick();
        assertEquals("https://h5.app.example/msg", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void interceptDialogHidesItsMessageAndReportsItsButton() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogInfo info = new DialogInfo.Builder().setTitle("County orders").setMessage("not shown")
                .addButton(new DialogInfo.DialogButtonInfo.Builder().setText("OK").setButtonId(3).build()).build();
        InterceptDialogWithCheckBox dialog = new InterceptDialogWithCheckBox(info);
        List<Object> seen = new ArrayList<>();
        dialog.setOnInterceptPageInitCallBack(seen::add);
        dialog.setDialogListener((id, button, form) -> seen.add(id));
        dialog.show(activity.getSupportFragmentManager(), "intercept");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(dialog, seen.get(0));
        assertEquals(View.GONE, dialog.msgTextView().getVisibility());
        assertEquals(0, ((LinearLayout.LayoutParams) dialog.buttonContainer().getLayoutParams()).topMargin);
        dialog.buttonContainer().getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, seen.get(1));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("intercept"));
    }

    @Test
    public void webTabLoadsItsPageInAPooledViewAndFollowsTheTitleBarUnlessFullscreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int pooled = FusionWebViewPool.INSTANCE.size(); // prewarmed by the start
        assertTrue(pooled >= 1);
        Fragment tab = HHWebFragment.Companion.newInstance("https://h5.app.example/home", false);
        Fragment full = HHWebFragment.Companion.newInstance("https://h5.app.example/full", true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).add(android.R.id.content, full).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        int container = com.didi.sdk.business.core.home.R.id.fl_container;
        WebView page = (WebView) tab.getChildFragmentManager().findFragmentById(container).requireView();
        assertEquals("https://h5.app.example/home", shadowOf(page).getLastLoadedUrl());
        // Both pages take their web views from the pool, rebound to the page's activity.
        assertEquals(Math.max(pooled - 2, 0), FusionWebViewPool.INSTANCE.size());
        assertSame(activity, ((MutableContextWrapper) page.getContext()).getBaseContext());
        HomeContainerManager.getInstance().setTitleBarHeight(88);
        View header = tab.requireView().findViewById(com.didi.sdk.business.core.home.R.id.header);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(88, header.getLayoutParams().height);
        View fullHeader = full.requireView().findViewById(com.didi.sdk.business.core.home.R.id.header);
        assertEquals(View.GONE, fullHeader.getVisibility());
        assertEquals(0, fullHeader.getLayoutParams().height);
    }
}
