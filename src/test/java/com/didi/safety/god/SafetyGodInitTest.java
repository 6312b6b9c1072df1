package com.didi.safety.god;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.didi.safety.god.manager.SafetyGodManager;
import com.peltelin.driver.LocalGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SafetyGodInitTest {

    @Test
    public void aCaptureResultUrlOpensInTheBrowser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Drops activity starts left over from the app's start, so the first one found comes from
        // the delivery.
        shadowOf(app).clearNextStartedActivities();
        Intent[] opened = {null};
        // the start's deferred init (a background thread) sets the result listener: deliver until it is there
        LocalGateway.idleUntil(() -> {
            // Each delivery made before the listener exists opens nothing; the loop repeats until
            // one does.
            SafetyGodManager.deliver("https://result.example/card?id=7");
            return (opened[0] = shadowOf(app).getNextStartedActivity()) != null;
        });
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals("https://result.example/card?id=7", opened[0].getDataString());
    }
}
