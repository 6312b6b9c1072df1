package com.didi.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.core.carstatus.api.CarStatusManager;
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel;
import com.didi.sdk.business.core.carstatus.api.model.InterceptRequest;
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordRuntime;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InterceptTest {
    /** The page on top, which the dialog shows on. */
    @Before
    public void setUp() {
        Robolectric.buildActivity(Activity.class).setup();
    }

    /**
     * Models are parsed from JSON, so the field names here must match the ones the parser maps.
     */
    private static InterceptModel model(String json) {
        return new Gson().fromJson(json, InterceptModel.class);
    }

    @Test
    public void browserInterceptOpensTheUrl() {
        // Type 4 opens interruptUrl with ACTION_VIEW and reports that it handled the request.
        boolean handled = CarStatusManager.getInstance().intercept(new InterceptRequest.Builder()
                .build(model("{\"type\":4,\"otherData\":{\"interruptUrl\":\"https://h5.app.example/stop\"}}")));
        assertTrue(handled);
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://h5.app.example/stop", started.getDataString());

        // Without interruptUrl, or with type 6, intercept returns false.
        assertFalse(CarStatusManager.getInstance().intercept(new InterceptRequest.Builder()
                .build(model("{\"type\":4,\"otherData\":{}}"))));
        assertFalse(CarStatusManager.getInstance().intercept(new InterceptRequest.Builder()
                .build(model("{\"type\":6}"))));
    }

    @Test
    public void dialogInterceptShowsTheServerDialog() {
        // Type 2 shows a dialog built from dialogInfo. Type 1 is not handled.
        boolean handled = CarStatusManager.getInstance().intercept(new InterceptRequest.Builder()
                .build(model("{\"type\":2,\"dialogInfo\":{\"title\":\"Stop\",\"message\":\"Check the car\","
                        + "\"buttons\":[{\"text\":\"OK\",\"buttonId\":19}]}}")));
        assertTrue(handled);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(CarStatusManager.getInstance().intercept(new InterceptRequest.Builder()
                .build(model("{\"type\":1}"))));
    }

    @Test
    public void micInterceptAsksForTheMicAndAGrantReachesTheRecorder() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Type 7 asks for the microphone. Robolectric only records the request, so the test grants
        // it and feeds the result back by hand.
        assertTrue(CarStatusManager.getInstance().intercept(new InterceptRequest.Builder().build(model("{\"type\":7}"))));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The grant comes before the callback, so a permission check made inside it sees the mic
        // as granted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // A grant sets flag 4 on the recorder.
        assertTrue(AudioRecordRuntime.INSTANCE.recorder().isFlag4Set());
    }
}
