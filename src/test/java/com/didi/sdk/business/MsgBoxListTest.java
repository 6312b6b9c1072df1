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

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MsgBoxListTest {

    @Test
    public void failedRefreshShowsTheCachedPageTaggedWithItsTab() throws Exception {
        int page = 41;
        PagerInfo cached = new Gson().fromJson("{\"errno\":0,\"data\":{\"list\":[{\"title\":\"a\"},{\"title\":\"b\"}],"
                + "\"tabs\":[{\"type\":3,\"name\":\"Orders\"}]}}", PagerInfo.class);
        MsgApi.getInstance().saveCache(page, cached);

        MsgViewModel model = new MsgViewModel();
        try (LocalGateway gateway = new LocalGateway(path -> "{\"errno\":1}")) {
            model.requestListWithTabs(new RequestParamsManager(), new RequestParams(page, 2, 3));
            LocalGateway.idleUntil(() -> model.getHomeMsgList().getValue() != null);
        }
        List<HomeMsg> list = model.getHomeMsgList().getValue();
        assertEquals(2, list.size());
        assertEquals(3, list.get(0).getMsgTabType());
        assertEquals("Orders", model.getTabs().getValue().get(0).getName());
        assertEquals(MsgViewModel.SHOW_NO_MORE, model.getMoreType().getValue());
        assertEquals(Integer.valueOf(page), model.getCurrentType().getValue());
    }

    private static ListView listOf(MsgBoxActivity activity) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (ListView) root.getChildAt(2);
    }

    @Test
    public void notificationOpensTheBoxWithTheServersTabsAndMessages() throws Exception {
        try (LocalGateway gateway = new LocalGateway(path -> "{\"errno\":0,\"data\":{\"list\":[{\"title\":\"Fare update\"},"
                + "{\"title\":\"New rule\"}],\"tabs\":[{\"type\":0,\"name\":\"All\"},{\"type\":3,\"name\":\"Orders\"}]}}")) {
            // A smart call's view closing opens the box.
            Robolectric.buildActivity(Activity.class).setup();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
            shadowOf(Looper.getMainLooper()).idle();
            PushManager.getInstance().dispatch(new JSONObject("{\"type\":990005,\"data\":{\"oid\":\"O1\"}}"));
            ShadowDialog.getLatestDialog().dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            MsgBoxActivity activity = Robolectric.buildActivity(MsgBoxActivity.class, opened).setup().get();
            ListView list = listOf(activity);
            LocalGateway.idleUntil(() -> list.getAdapter().getCount() == 3);
            assertTrue(sent(gateway, 0), sent(gateway, 0).contains("tab_type=0") && sent(gateway, 0).contains("page_no=1"));
            assertEquals("Fare update", list.getAdapter().getItem(0));
            assertEquals("New rule", list.getAdapter().getItem(1));

            ViewGroup tabs = (ViewGroup) ((ViewGroup) list.getParent()).getChildAt(0);
            assertEquals("Orders", ((TextView) tabs.getChildAt(1)).getText().toString());
            tabs.getChildAt(1).performClick();
            LocalGateway.idleUntil(() -> sent(gateway, 1) != null);
            assertTrue(sent(gateway, 1), sent(gateway, 1).contains("tab_type=3") && sent(gateway, 1).contains("page_no=1"));
        }
    }

    /** The n-th message list request the gateway got, or null. */
    private static String sent(LocalGateway gateway, int n) {
        return gateway.requests.stream().filter(r -> r.startsWith("/dGetMsgList?")).skip(n).findFirst().orElse(null);
    }
}
