package com.didi.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.core.msg.api.cache.MsgApi;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.api.model.PagerInfo;
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.MsgViewModel;
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params.RequestParams;
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params.RequestParamsManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MsgBoxListTest {

    @Test
    public void failedRefreshShowsTheCachedPageTaggedWithItsTab() {
        int page = 41;
        PagerInfo cached = new Gson().fromJson("{\"errno\":0,\"data\":{\"list\":[{\"title\":\"a\"},{\"title\":\"b\"}],"
                + "\"tabs\":[{\"type\":3,\"name\":\"Orders\"}]}}", PagerInfo.class);
        MsgApi.getInstance().saveCache(page, cached);

        MsgViewModel model = new MsgViewModel();
        // No server here: the view model hears the request's failure as its MsgTabRequest callback,
        // and a refresh falls back to the cache.
        model.setRequest(null);
        model.requestListWithTabs(new RequestParamsManager(), new RequestParams(page, 2, 3));
        model.onReceiveError();
        shadowOf(Looper.getMainLooper()).idle();
        List<HomeMsg> list = model.getHomeMsgList().getValue();
        assertNotNull(list);
        assertEquals(2, list.size());
        assertEquals(3, list.get(0).getMsgTabType());
        assertEquals("Orders", model.getTabs().getValue().get(0).getName());
        assertEquals(MsgViewModel.SHOW_NO_MORE, model.getMoreType().getValue());
        assertEquals(Integer.valueOf(page), model.getCurrentType().getValue());
    }
}
