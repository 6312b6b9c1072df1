package com.didi.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.core.statedetection.data.CommonDataBean;
import com.didi.sdk.business.core.statedetection.data.StateDetectBean;
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData;
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonHotMapRecommendViewBinder;
import com.google.gson.Gson;
import com.peltelin.driver.LocalGateway;
import com.didi.sdk.business.core.statedetection.data.StatusResult;
import com.didi.sdk.business.core.statedetection.viewmodel.StateDetectViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import kotlin.Unit;
import me.drakeet.multitype.MultiTypeAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StateDetectTest {

    @Test
    public void detectTimesOutAfterTwentySecondsWithoutPush() {
        StateDetectViewModel model = new StateDetectViewModel();
        List<StatusResult> states = new ArrayList<>();
        model.getStateDetectStatus().observeForever(states::add);
        model.startDetect();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertFalse(states.contains(StatusResult.TimeOut.INSTANCE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(states.contains(StatusResult.TimeOut.INSTANCE));
    }

    @Test
    public void pushFillsTheResultAndStopsTheTimeout() {
        StateDetectViewModel model = new StateDetectViewModel();
        List<StatusResult> states = new ArrayList<>();
        model.getStateDetectStatus().observeForever(states::add);
        model.startDetect();
        model.handlePush("{\"status\":2,\"message\":\"done\",\"code\":7,\"level\":1,\"title\":\"Check\","
                + "\"timestamp\":99,\"strongInfoJson\":\"[{\\\"title\\\":\\\"No licence\\\"}]\","
                + "\"weakInfoJson\":\"[{\\\"title\\\":\\\"Far\\\",\\\"driverFeature\\\":[{\\\"key\\\":\\\"k\\\"}]}]\"}");
        StateDetectBean bean = model.getStateDetectData().getValue();
        assertEquals(2, bean.getStatus());
        assertEquals(7, bean.getCode());
        assertEquals("Check", bean.getTitle());
        assertEquals(99L, bean.getTimestamp());
        assertEquals("No licence", bean.getStrongInfo().get(0).getTitle());
        assertEquals("k", bean.getWeakInfo().get(0).getDriverFeature().get(0).getKey());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertFalse(states.contains(StatusResult.TimeOut.INSTANCE));
        model.requestCyborgOrderAndHotMapRecommend(false);
        assertEquals(StatusResult.Success.INSTANCE, model.getStateDetectStatus().getValue());
    }

    @Test
    public void followUpRequestsFillBothFieldsOfTheCommonData() throws Exception {
        CommonDataBean data = commonDataWhenTheCyborgOrderAnswers("{\"errno\":0,\"data\":{\"oid\":\"C1\"}}");
        assertEquals("C1", data.getCyborgOrder().getAsJsonObject().get("oid").getAsString());
        assertEquals("Hot spots", data.getHotMapRecommend().getTitle());
    }

    @Test
    public void aFailedCyborgOrderLeavesTheHotMapHalfOfTheCommonData() throws Exception {
        CommonDataBean data = commonDataWhenTheCyborgOrderAnswers("not json");
        assertNull(data.getCyborgOrder());
        assertEquals("Hot spots", data.getHotMapRecommend().getTitle());
    }

    /** Runs both follow-up requests, the cyborg order answered with the given body, and returns the common data. */
    private static CommonDataBean commonDataWhenTheCyborgOrderAnswers(String cyborgOrder) throws Exception {
        try (LocalGateway gateway = new LocalGateway(path -> path.equals("/dGetCyborgOrder")
                ? cyborgOrder : "{\"errno\":0,\"data\":{\"title\":\"Hot spots\"}}")) {
            StateDetectViewModel model = new StateDetectViewModel();
            model.requestCyborgOrderAndHotMapRecommend(true);
            LocalGateway.idleUntil(() -> model.getStateDetectCommonData().getValue() != null);
            return model.getStateDetectCommonData().getValue();
        }
    }

    @Test
    public void hotMapCardListsThePlacesAndNavigatesToTheTappedOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecommendData data = new Gson().fromJson("{\"title\":\"Hot spots\",\"items\":[{\"name\":\"Station\",\"lat\":1.5,"
                + "\"lng\":2.5},{\"name\":\"Mall\"}]}", RecommendData.class);
        List<String> taps = new ArrayList<>();
        MultiTypeAdapter adapter = new MultiTypeAdapter(Collections.singletonList(data));
        adapter.register(RecommendData.class, new CommonHotMapRecommendViewBinder(activity, (nav, type) -> {
            taps.add(nav.name + " " + nav.lat + " " + type);
            return Unit.INSTANCE;
        }));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView places = ((CommonHotMapRecommendViewBinder.ViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding().rvRecommend;
        assertEquals(2, places.getAdapter().getItemCount());
        assertTrue(data.getItems().get(0).getShowDivider());
        assertFalse(data.getItems().get(1).getShowDivider());
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Station 1.5 1", taps.get(0));
    }
}
