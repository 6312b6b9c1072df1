package com.didi.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.core.home.HHHomeListAdapter;
import com.didi.sdk.business.core.home.R;
import com.didi.sdk.business.core.home.api.HomeItemViewType;
import com.didi.sdk.business.core.home.model.HomePageInfo;
import com.didi.sdk.business.core.home.model.HomeRewardInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeListTest {

    private static HomeItemViewType.ItemData item(int type, Object data) {
        return new HomeItemViewType.ItemData() {
            @Override
            public int getType() {
                return type;
            }

            @Override
            public Object getData() {
                return data;
            }
        };
    }

    private static HomeRewardInfo.Data.Banner banner(String type, String url) {
        HomeRewardInfo.Data.Banner banner = new HomeRewardInfo.Data.Banner();
        banner.setTitle(type);
        banner.setJumpUrlType(type);
        banner.setJumpUrl(url);
        return banner;
    }

    private static String clickAndGetOpened(android.view.View view) throws InterruptedException {
        Thread.sleep(1001); // clicks within a second of the last one are dropped
        view.performClick();
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    @Test
    public void bannerRowOpensTheLinkOfTheBannerOnShowAndTheHeaderItsAllLink() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomePageInfo.BannerInfo banners = new HomePageInfo.BannerInfo();
        banners.setBanners(new ArrayList<>(Arrays.asList(banner("h5", "https://h5.app.example/reward"),
                banner("applets", "hhapplet://reward/7"))));
        HHHomeListAdapter adapter = new HHHomeListAdapter();
        adapter.setData(Arrays.asList(
                item(HomeItemViewType.ItemViewType.TYPE_REWARD_BANNER_CARD, banners),
                item(HomeItemViewType.ItemViewType.TYPE_REWARD_LIST_HEADER,
                        new HomeRewardInfo.Data.Head("Rewards", "All", "https://h5.app.example/rewards"))));

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View carousel = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.carouselView);
        assertEquals("https://h5.app.example/reward", clickAndGetOpened(carousel));
        // a row detached and attached again without a rebind (as when scrolled off and back) keeps rotating
        ViewGroup row = (ViewGroup) carousel.getParent();
        int at = row.indexOfChild(carousel);
        row.removeView(carousel);
        row.addView(carousel, at);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("applets", ((TextView) carousel).getText().toString());
        assertEquals("hhapplet://reward/7", clickAndGetOpened(carousel));

        assertEquals("https://h5.app.example/rewards?fr=1",
                clickAndGetOpened(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_all)));
    }
}
