package com.sdk.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.sdk.address.address.confirm.departure.CountDownTimerListener;
import com.sdk.address.address.confirm.departure.DepartureCountDownTimer;
import com.sdk.address.address.confirm.destination.card.PoiAddress;
import com.sdk.address.address.confirm.search.card.SearchGuideRecyclerAdapter;
import com.sdk.address.address.confirm.search.page.map.MarkerIconLoader;
import com.sdk.address.address.widget.CommonAddressView;
import com.sdk.address.commute.CommuteActivity;
import com.sdk.address.util.AddressTextUtils;
import com.sdk.address.util.ColorUtilsKt;
import com.sdk.address.util.CommonAddressConverter;
import com.sdk.address.util.PoiSelectorTracker;
import com.sdk.address.util.TimeUtil;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.address.address.bottom.BottomAddressRvFooterLayout;
import com.sdk.address.util.NestScrollViewExposeHelper;
import com.sdk.poibase.BaseModel;
import com.sdk.poibase.IdProvider;
import com.sdk.poibase.SimpleRpcCallback;
import com.sdk.poibase.model.recsug.RpcRecSug;
import com.didichuxing.foundation.rpc.hundredseventysevendoeoz;
import com.didichuxing.foundation.rpc.hundredseventysevenxaasg;
import com.didichuxing.foundation.rpc.annotation.hundredseventysevenrlbthmrn;
import com.peltelin.driver.LocalGateway;
import androidx.core.widget.NestedScrollView;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import com.sdk.poibase.MapLog;
import com.sdk.poibase.PoiMapListener;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.SpecialAreaChecker;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommonPoi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressPagesTest {

    private static PoiSelectParam<Object, Object> param(String token, List<String> logins) {
        PoiSelectParam<Object, Object> param = new PoiSelectParam<>();
        param.addressType = 1;
        param.getUserInfoCallback = new IdProvider() {
            public String getPrimaryId() {
                return "u1";
            }

            public String getSecondaryId() {
                return "";
            }

            public String getTertiaryId() {
                return token;
            }
        };
        param.managerCallback = new PoiMapListener() {
            public void onLocation(Context context, double lng, double lat, String text) {
            }

            public void login(Activity host, double lat, double lng, String pkg) {
                logins.add(pkg);
            }
        };
        return param;
    }

    @Test
    public void commonAddressRowLogsInOpensSearchOrReportsTheAddress() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonAddressView view = new CommonAddressView(activity);
        view.setHostActivity(activity);
        List<String> logins = new ArrayList<>();
        List<RpcCommonPoi> clicked = new ArrayList<>();
        view.setClickAddressCallback(new CommonAddressView.IClickAddressCallback() {
            public void onClickAddress(RpcCommonPoi commonAddress) {
                clicked.add(commonAddress);
            }

            public void onDeleteAddress(int addressType) {
            }
        });
        View home = view.findViewById(R.id.common_address_home_view);

        view.setPoiSelectParam(param("", logins));
        home.performClick();
        assertEquals(1, logins.size());

        view.setPoiSelectParam(param("token", logins));
        home.performClick();
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddressNavigator.ACTION_SEARCH, search.intent.getAction());
        assertEquals(10, search.requestCode);

        RpcCommonPoi address = new RpcCommonPoi();
        address.displayName = "Home sweet home";
        view.setHomeAddress(address);
        home.performClick();
        assertEquals(3, clicked.get(0).type);
        assertEquals("Home sweet home",
                ((TextView) home.findViewById(R.id.home_company_item_content_view)).getText().toString());
        assertTrue(OmegaSDK.recentEvents().stream().anyMatch(e -> "kf_address_home_ck".equals(e.getEventId())));
    }

    @Test
    public void guideCardClickSelectsOneItemAndTheScrolledListCloses() {
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = page.get();
        FrameLayout list = new FrameLayout(activity);
        SearchGuideRecyclerAdapter adapter = new SearchGuideRecyclerAdapter();
        ArrayList<PoiAddress> items = new ArrayList<>();
        for (char name = 'A'; name <= 'Z'; name++) {
            RpcPoi poi = new RpcPoi();
            poi.base_info = new RpcPoiBaseInfo();
            poi.base_info.displayname = String.valueOf(name);
            items.add(new PoiAddress(poi));
        }
        adapter.setData(null, items, false);
        List<RpcPoi> clicked = new ArrayList<>();
        adapter.setOnItemClickListener(clicked::add);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, SearchGuideRecyclerAdapter.Companion.getITEM_HOLDER_TYPE());
        adapter.onBindViewHolder(holder, 2);
        holder.itemView.findViewById(R.id.search_item_layout).performClick();
        assertEquals("B", clicked.get(0).base_info.displayname);
        assertFalse(items.get(0).isSelected());
        assertTrue(items.get(1).isSelected());

        // the list on its page, scrolled, then the page closed: the rows it set aside are released
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        activity.setContentView(recycler);
        ShadowLooper.idleMainLooper();
        recycler.scrollBy(0, 5000);
        page.destroy();
    }

    @Test
    public void markerIconFallsBackToTheDefaultIcon() {
        Context context = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap[] loaded = {null};
        new MarkerIconLoader().defIcon(R.drawable.poi_one_address_home_icon).with(context)
                .loadListener(resource -> loaded[0] = resource).loadIcon("", 10, 10);
        assertNotNull(loaded[0]);
    }

    @Test
    public void departureCountdownFinishesAfterFiveSeconds() {
        DepartureCountDownTimer timer = new DepartureCountDownTimer();
        List<String> calls = new ArrayList<>();
        timer.setMCountDownTimerListener(new CountDownTimerListener() {
            public void resetButtonText(String text) {
                calls.add(text);
            }

            public void onFinish() {
                calls.add("finish");
            }

            public void onStop() {
                calls.add("stop");
            }
        });
        timer.start("Confirm (5s)");
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, calls.size());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("finish", calls.get(1));
    }

    @Test
    public void commutePageLoadsAndSavesTheReminderSwitch() {
        CommuteActivity activity = Robolectric.buildActivity(CommuteActivity.class).setup().get();
        View remind = activity.findViewById(R.id.commuting_msg_remind_view);
        View switchView = remind.findViewById(R.id.quick_item_switch_view);
        assertFalse(switchView.isSelected());
        switchView.performClick();
        assertTrue(switchView.isSelected());
        assertTrue(activity.getSharedPreferences("commute_trip_remind", 0).getBoolean("u_message_switch", false)
                || activity.getSharedPreferences("commute_trip_remind", 0).getAll().containsValue(true));
        Event last = OmegaSDK.recentEvents().get(OmegaSDK.recentEvents().size() - 1);
        assertEquals("kf_address_setting_item_ck", last.getEventId());
        assertNotNull(activity.findViewById(R.id.trip_remind_work_time_view));
    }

    @Test
    public void commuteDialogsStayShownWhenTheActivityIsRecreated() {
        ActivityController<CommuteActivity> page = Robolectric.buildActivity(CommuteActivity.class).setup();
        CommuteActivity activity = page.get();
        activity.findViewById(R.id.trip_remind_work_time_view).findViewById(R.id.quick_item_content_hot_area).performClick();
        CommonAddressView view = new CommonAddressView(activity);
        view.setHostActivity(activity);
        view.setPoiSelectParam(param("token", new ArrayList<>()));
        view.setHomeAddress(new RpcCommonPoi());
        view.findViewById(R.id.common_address_home_view).findViewById(R.id.home_company_item_more_view).performClick();
        ShadowLooper.idleMainLooper();

        page.recreate();
        ShadowLooper.idleMainLooper();
        FragmentManager fragments = page.get().getSupportFragmentManager();
        assertTrue(((DialogFragment) fragments.findFragmentByTag("tag_select_commute_time")).getDialog().isShowing());
        assertTrue(((DialogFragment) fragments.findFragmentByTag("CommonAddressView")).getDialog().isShowing());
    }

    public interface RecService extends hundredseventysevenxaasg {
        void getRecSug(@hundredseventysevenrlbthmrn(hundredseventysevenikpsbxm = "") Map<String, Object> params, hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<RpcRecSug> callback);
    }

    @Test
    public void baseModelCallsTheRpcServiceThroughItsProxy() throws Exception {
        BaseModel model = new BaseModel(Robolectric.buildActivity(Activity.class).get());
        List<RpcRecSug> results = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        params.put("city", "5");
        try (LocalGateway gw = new LocalGateway(path -> "{\"search_id\":\"s1\"}")) {
            hundredseventysevendoeoz.setHost(gw.host());
            model.createService(RecService.class, "http://127.0.0.1/poi").getRecSug(params, new SimpleRpcCallback<RpcRecSug>() {
                public void handleFailure(IOException e) {
                }

                public void handleSuccess(RpcRecSug resp) {
                    results.add(resp);
                }
            });
            LocalGateway.idleUntil(() -> !results.isEmpty());
            assertTrue(gw.requests.contains("/poi?city=5"));
        } finally {
            hundredseventysevendoeoz.setHost(null);
        }
        assertEquals("s1", results.get(0).search_id);
        assertNull(model.getService(""));
    }

    @Test
    public void footerReportsItsExposureWhenFullyShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NestedScrollView scroll = new NestedScrollView(activity);
        BottomAddressRvFooterLayout footer = new BottomAddressRvFooterLayout(activity);
        scroll.addView(footer);
        activity.setContentView(scroll);
        NestScrollViewExposeHelper helper = new NestScrollViewExposeHelper();
        helper.setGlobalLayoutListener(scroll);
        long before = exposures();
        footer.setAddNewAddressEnable(true, helper, "s1");
        ShadowLooper.idleMainLooper();
        helper.onGlobalLayout();
        assertEquals(before + 1, exposures());
        helper.onGlobalLayout();
        assertEquals(before + 1, exposures());
    }

    /** Footer exposures in the tracker's record (it keeps the newest 200 events of all tests). */
    private static long exposures() {
        return OmegaSDK.recentEvents().stream().filter(e -> "poi_add_new_address_sw".equals(e.getEventId())).count();
    }

    @Test
    public void addressHelpersConvertParseAndCheckAreas() {
        RpcCommonPoi common = new RpcCommonPoi();
        common.displayName = "Office";
        common.latitude = 39.9;
        common.longitude = 116.4;
        RpcPoi poi = CommonAddressConverter.toPoi(common);
        assertEquals("Office", CommonAddressConverter.toCommonPoi(poi).displayName);
        assertNull(CommonAddressConverter.toCommonPoi(new RpcPoi()));

        assertEquals(8, TimeUtil.INSTANCE.convertTimeStr2HM("08:05")[0]);
        assertEquals("18:30", TimeUtil.INSTANCE.convertTimeHM2Str(18, 30));
        assertNull(TimeUtil.INSTANCE.convertTimeStr2HM(""));
        assertEquals("北京", AddressTextUtils.stripCitySuffix(RuntimeEnvironment.getApplication(), "北京市"));

        TextView label = new TextView(RuntimeEnvironment.getApplication());
        label.setTextColor(Color.BLACK);
        ColorUtilsKt.setTColor(label, "#FFFFFF");
        assertEquals(Color.WHITE, label.getCurrentTextColor());

        PoiSelectParam<Object, Object> global = new PoiSelectParam<>();
        assertFalse(SpecialAreaChecker.isInArea(global));
        global.isGlobalRequest = true;
        assertTrue(SpecialAreaChecker.isInArea(global));

        RpcCity city = new RpcCity();
        city.cityId = 1;
        global.callerId = "kf";
        PoiSelectorTracker.trackPickupSwitchCity(true, global, city);
        Event switched = OmegaSDK.recentEvents().get(OmegaSDK.recentEvents().size() - 1);
        assertEquals("didisix_pickupconfirm_swtcity_ck", switched.getEventId());
        assertEquals("map", switched.getAllAttrs().get("page_type"));
        assertEquals("kf", switched.getAllAttrs().get("caller_id"));

        List<CharSequence> hooked = new ArrayList<>();
        MapLog.setLogCallback(hooked::add);
        MapLog.logInfo("Test", "hello", true);
        ShadowLooper.idleMainLooper();
        assertTrue(hooked.get(0).toString().contains("hello"));
    }
}
