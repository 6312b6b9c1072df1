package com.didi.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.didi.sdk.business.api.push.PushManager;
import com.didi.sdk.business.core.msg.api.cache.MsgApi;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.api.model.PagerInfo;
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.MsgViewModel;
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params.RequestParams;
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params.RequestParamsManager;
import com.didi.sdk.business.core.msg.msgbox.MsgBoxActivity;
import com.google.gson.Gson;
import com.peltelin.driver.LocalGateway;
import com.peltelin.driver.message.holder.ServiceNoticeHolder;
import com.peltelin.driver.message.holder.TextHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MsgBoxListTest {

    @Test
    public void failedRefreshShowsTheCachedPageTaggedWithItsTab() throws Exception {
        int page = 41;
        PagerInfo cached = new Gson().fromJson("{\"errno\":0,\"data\":{\"list\":[{\"title\":\"a\"},{\"title\":\"b\"}],"
                + "\"tabs\":[{\"type\":3,\"name\":\"Orders\"}]}}", PagerInfo.class);
        // The cache is keyed by tab type and page. Tab 0 holds one message and tab 3 holds two, so
        // a list of 2 shows that tab 3's entry was read.
        MsgApi.getInstance().saveCache(3, page, cached);
        MsgApi.getInstance().saveCache(0, page, new Gson().fromJson("{\"errno\":0,\"data\":{\"list\":[{}]}}", PagerInfo.class));

        MsgViewModel model = new MsgViewModel();
        // Every path answers errno 1, so the refresh fails and the model falls back to the cache.
        try (LocalGateway gateway = new LocalGateway(path -> "{\"errno\":1}")) {
            model.requestListWithTabs(new RequestParamsManager(), new RequestParams(page, 2, 3));
            LocalGateway.idleUntil(() -> model.getHomeMsgList().getValue() != null);
        }
        List<HomeMsg> list = model.getHomeMsgList().getValue();
        assertEquals(2, list.size());
        // Each cached message is tagged with the tab type it was read for.
        assertEquals(3, list.get(0).getMsgTabType());
        assertEquals("Orders", model.getTabs().getValue().get(0).getName());
        // A page served from the cache shows no more, and the current type is set to the page
        // number.
        assertEquals(MsgViewModel.SHOW_NO_MORE, model.getMoreType().getValue());
        assertEquals(Integer.valueOf(page), model.getCurrentType().getValue());
    }

    @Test
    public void notificationOpensTheBoxWithTheServersTabsAndTheAppsCards() throws Exception {
        String[] answer = {"{\"errno\":0,\"data\":{\"list\":[{\"title\":\"Fare update\",\"type\":2},"
                + "{\"title\":\"New rule\",\"type\":0}],\"tabs\":[{\"type\":0,\"name\":\"All\"},{\"type\":3,\"name\":\"Orders\"}]}}"};
        try (LocalGateway gateway = new LocalGateway(path -> answer[0])) {
            // A smart call's view closing opens the box.
            Robolectric.buildActivity(Activity.class).setup();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
            shadowOf(Looper.getMainLooper()).idle();
            PushManager.getInstance().dispatch(new JSONObject("{\"type\":990005,\"data\":{\"oid\":\"O1\"}}"));
            ShadowDialog.getLatestDialog().dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            MsgBoxActivity activity = Robolectric.buildActivity(MsgBoxActivity.class, opened).setup().get();
            // The content root holds the tabs at 0, the view shown when a tab has no messages at
            // 1, and the list at 2.
            ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            RecyclerView list = (RecyclerView) root.getChildAt(2);
            LocalGateway.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
            // The first list request is for tab 0, page 1. The request itself is the failure
            // message.
            assertTrue(sent(gateway, 0), sent(gateway, 0).contains("tab_type=0") && sent(gateway, 0).contains("page_no=1"));
            // A message of type 2 binds as text, and one of type 0 as a service notice.
            assertEquals("Fare update", ((TextHolder) list.findViewHolderForAdapterPosition(0)).getTitle().getText().toString());
            assertTrue(list.findViewHolderForAdapterPosition(1) instanceof ServiceNoticeHolder);

            // the Orders tab answers no messages: its box is empty, not All's
            answer[0] = "{\"errno\":0,\"data\":{\"list\":[]}}";
            ViewGroup tabs = (ViewGroup) root.getChildAt(0);
            assertEquals("Orders", ((TextView) tabs.getChildAt(1)).getText().toString());
            tabs.getChildAt(1).performClick();
            LocalGateway.idleUntil(() -> root.getChildAt(1).getVisibility() == View.VISIBLE);
            // Switching to Orders requests tab 3 from page 1 again.
            assertTrue(sent(gateway, 1), sent(gateway, 1).contains("tab_type=3") && sent(gateway, 1).contains("page_no=1"));
            assertEquals(0, list.getAdapter().getItemCount());
        }
    }

    /** The n-th message list request the gateway got, or null. */
    private static String sent(LocalGateway gateway, int n) {
        // Only /dGetMsgList requests are counted, and n starts at 0.
        return gateway.requests.stream().filter(r -> r.startsWith("/dGetMsgList?")).skip(n).findFirst().orElse(null);
    }
}
