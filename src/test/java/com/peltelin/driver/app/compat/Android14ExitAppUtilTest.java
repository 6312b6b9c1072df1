package com.peltelin.driver.app.compat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Process;

import com.didi.sdk.business.api.AppEnvironment;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.app.DriverApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemClock;

import java.security.Permission;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Android14ExitAppUtilTest {

    @After
    public void tearDown() {
        // Turned off after each test so the kill rule can't end another test's process.
        Apollo.setToggle("kfdriver_auto_kill_process", false, null);
    }

    @Test
    public void lastActivityGoneEndsTheProcessOnlyAfterTheMinimumTime() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // activities of earlier tests' apps are gone with them
        for (Activity stale : AppEnvironment.getInstance().getActivities()) {
            // Otherwise they would still count as open, and the destroy below would not be the
            // last activity gone.
            AppEnvironment.getInstance().onActivityDestroyed(stale);
        }
        // Minimum time of 1000 ms; the clock is moved 2 s further before the last destroy.
        Apollo.setToggle("kfdriver_auto_kill_process", true, new JSONObject().put("min_time", 1000));
        // The minimum time is measured from this home-page entry.
        Android14ExitAppUtil.entryAppHome(app);

        // too soon after the home page: nothing is killed
        Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        ActivityController<Activity> last = Robolectric.buildActivity(Activity.class).setup();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        SecurityManager old = System.getSecurityManager();
        // Turns System.exit into a SecurityException so the test JVM survives; all other
        // permission checks are allowed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        boolean exited = false;
        try {
            last.pause().stop().destroy();
        } catch (RuntimeException e) {
            // The exit may surface wrapped by lifecycle code, so the whole cause chain is
            // searched.
            for (Throwable t = e; t != null; t = t.getCause()) {
                exited |= t instanceof SecurityException;
            }
        } finally {
            // Restored in finally so the replacement never outlives this test.
            System.setSecurityManager(old);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(exited);
    }
}
