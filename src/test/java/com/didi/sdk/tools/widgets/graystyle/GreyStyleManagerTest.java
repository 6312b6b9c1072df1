package com.didi.sdk.tools.widgets.graystyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest;
import com.peltelin.driver.LocalGateway;
import com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest;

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
    public void theStartKeepsTheFetchedFlagAndActivitiesHookedWhileItIsSetAreGreyed() throws Exception {
        // The same preferences file that the start writes the fetched flag into.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("driver_grey_style", 0);
        // the start's fetch has no gateway here: its error means "no grey", kept for the next start
        for (int i = 0; i < 250 && !prefs.contains("grey_style_enabled"); i++) {
            Thread.sleep(20);
        }
        // The default here is true, so reading false shows that false was actually stored.
        assertFalse(prefs.getBoolean("grey_style_enabled", true));

        // commit() writes synchronously, so hookActivity sees the flag at once.
        prefs.edit().putBoolean("grey_style_enabled", true).commit();
        Activity home = Robolectric.buildActivity(MainActivity.class).get();
        Activity other = Robolectric.buildActivity(OtherActivity.class).get();
        GreyStyleManager.hookActivity(home);
        GreyStyleManager.hookActivity(other);
        // Only MainActivity is greyed, through a hardware layer on its decor view. Other
        // activities stay without a layer.
        assertEquals(View.LAYER_TYPE_HARDWARE, home.getWindow().getDecorView().getLayerType());
        assertEquals(View.LAYER_TYPE_NONE, other.getWindow().getDecorView().getLayerType());

        boolean[] grey = {false};
        // The gateway answers every path with is_gray 1. try-with-resources closes it after the
        // wait.
        try (LocalGateway gateway = new LocalGateway(path -> "{\"errno\":0,\"data\":{\"is_gray\":1}}")) {
            new DriverGreyStyleFlagRequest().request(new GreyStyleFlagRequest.Callback() {
                @Override
                public void onNeedApplyGreyStyle() {
                    grey[0] = true;
                }

                @Override
                public void onNoNeedApplyGreyStyle() {
                }
            });
            // A one-element array lets the anonymous callback set a value the test can read.
            LocalGateway.idleUntil(() -> grey[0]);
        }
    }
}
