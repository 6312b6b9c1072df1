package com.peltelin.driver.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.didi.sdk.business.api.AbstractApplicationLifecycleListener;
import com.didi.sdk.business.api.ApplicationLifecycleParams;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.didi.sdk.business.api.ApplicationLifecycleListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DriverApplicationTest {

    /** Registered in the test resources' provider list, beside the app's own listeners. */
    @ServiceProvider(value = ApplicationLifecycleListener.class)
    public static class RecordingListener extends AbstractApplicationLifecycleListener {
        /**
         * Static and never cleared, so entries from every start in this class loader pile up.
         * Hence get(0) for create and contains for terminate.
         */
        static final List<String> CALLS = new ArrayList<>();

        @Override
        public void onCreate(ApplicationLifecycleParams params) {
            // For example "create DriverApplication true": the app's class name, then whether it
            // runs in the main process.
            CALLS.add("create " + params.getApplication().getClass().getSimpleName() + " " + params.isMainProcess());
        }

        @Override
        public void onTerminate(ApplicationLifecycleParams params) {
            CALLS.add("terminate");
        }
    }

    @Test
    public void startRunsTheRegisteredListeners() {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // getInstance must hand back the very object Robolectric created.
        assertSame(app, DriverApplication.getInstance());
        assertEquals("create DriverApplication true", RecordingListener.CALLS.get(0));

        app.onTerminate();
        assertTrue(RecordingListener.CALLS.contains("terminate"));
    }
}
