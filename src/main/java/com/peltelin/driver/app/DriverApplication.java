package com.peltelin.driver.app;

import android.app.Application;
import android.util.Log;

import com.didi.sdk.business.api.ApplicationLifecycleListener;
import com.didi.sdk.business.api.ApplicationLifecycleParams;
import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * The app's start: loads every registered {@link ApplicationLifecycleListener} and forwards the
 * Application's callbacks to each.
 */
public class DriverApplication extends Application {
    private static final String TAG = "DriverApplication";

    private static DriverApplication instance;

    public static DriverApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any listener runs, so listeners can already call getInstance.
        instance = this;
        ApplicationLifecycleParams params = new ApplicationLifecycleParams(this, isMainProcess());
        // Each callback loads the listeners anew and calls them one by one in load order.
        for (ApplicationLifecycleListener listener : ServiceLoader.load(ApplicationLifecycleListener.class)) {
            Log.i(TAG, "onCreate -> " + listener.getClass().getName());
            listener.onCreate(params);
        }
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, never on a production device.
        ApplicationLifecycleParams params = new ApplicationLifecycleParams(this, isMainProcess());
        for (ApplicationLifecycleListener listener : ServiceLoader.load(ApplicationLifecycleListener.class)) {
            Log.i(TAG, "onTerminate -> " + listener.getClass().getName());
            listener.onTerminate(params);
        }
        // super.onTerminate runs last, after every listener, the reverse of onCreate.
        super.onTerminate();
    }

    /**
     * Called on the main thread just before the app ends its own process (Android calls no
     * callback then); forwards to every listener's onProcessExit.
     */
    public void onProcessExit() {
        ApplicationLifecycleParams params = new ApplicationLifecycleParams(this, isMainProcess());
        for (ApplicationLifecycleListener listener : ServiceLoader.load(ApplicationLifecycleListener.class)) {
            Log.i(TAG, "onProcessExit -> " + listener.getClass().getName());
            listener.onProcessExit(params);
        }
    }

    public Application getApplication() {
        return this;
    }

    /** The main process is the one named after the package; others carry a ":suffix". */
    public boolean isMainProcess() {
        // Application.getProcessName needs API 28; a process named with a ":suffix" gives false.
        return getPackageName().equals(Application.getProcessName());
    }
}
