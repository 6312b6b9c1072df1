package com.peltelin.driver.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogManagerTest {

    @Test
    public void loadingDialogClosesItselfAfterItsTimeout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The last argument is the timeout in seconds: the dialog still shows at 19 s and is gone
        // by 21 s.
        LoadingDialogManager.getInstance().showDialog(activity, true, "Loading", true, 20);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Advance just short of the 20 s timeout, then 2 s past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());
    }
}
