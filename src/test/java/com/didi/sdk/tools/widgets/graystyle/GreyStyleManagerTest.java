package com.didi.sdk.tools.widgets.graystyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest;
import com.peltelin.driver.gray.cache.GrayCacheProvider;
import com.peltelin.driver.gray.GrayWhitePages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GreyStyleManagerTest {
    public static class MainActivity extends Activity {
    }

    public static class OtherActivity extends Activity {
    }

    @Test
    public void storedFlagGreysTheHomePageAndTheFetchedFlagIsKeptForNextStart() {
        Application app = RuntimeEnvironment.getApplication();
        GrayCacheProvider storage = new GrayCacheProvider();
        storage.setGreyStyleEnabled(true);

        GreyStyleFlagRequest request = GreyStyleFlagRequest.Callback::onNoNeedApplyGreyStyle;
        GreyStyleManager.init(app, request, storage, GrayWhitePages.getWhitePages());

        Activity home = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(View.LAYER_TYPE_HARDWARE, home.getWindow().getDecorView().getLayerType());
        Activity other = Robolectric.buildActivity(OtherActivity.class).create().get();
        assertEquals(View.LAYER_TYPE_NONE, other.getWindow().getDecorView().getLayerType());
        assertFalse(storage.isGreyStyleEnabled());
    }
}
