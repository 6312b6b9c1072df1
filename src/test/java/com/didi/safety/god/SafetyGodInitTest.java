package com.didi.safety.god;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.didi.safety.god.manager.SafetyGodManager;
import com.peltelin.driver.app.third.safetygod.SafetyGodInitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SafetyGodInitTest {

    @Test
    public void aCaptureResultUrlOpensInTheBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        SafetyGodInitHelper.init(app);
        shadowOf(app).clearNextStartedActivities();

        SafetyGodManager.deliver("https://result.example/card?id=7");

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://result.example/card?id=7", opened.getDataString());
    }
}
