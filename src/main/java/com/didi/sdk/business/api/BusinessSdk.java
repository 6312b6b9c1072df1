package com.didi.sdk.business.api;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * The business layer's own start: listed first among the lifecycle listeners, it hands the
 * application to {@link AppEnvironment} before the app's delegate runs, then runs the start
 * tasks.
 */
@ServiceProvider(value = ApplicationLifecycleListener.class, alias = "business")
public final class BusinessSdk extends AbstractApplicationLifecycleListener {
    private static final String LAUNCH_SCENE = "app_create";
    public static final BusinessSdk INSTANCE = new BusinessSdk();

    public static BusinessSdk getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCreate(ApplicationLifecycleParams params) {
        // Runs first so that everything started after it can read the application.
        AppEnvironment.getInstance().init(params.getApplication());
        // Counting starts here, so the foreground state is known from the first activity on.
        AppStateServiceProvider.getInstance().init(params.getApplication());
        // Start tasks run only in the main process; other processes just get the application.
        if (params.isMainProcess()) {
            LaunchTaskProvider.runAll(LAUNCH_SCENE);
        }
    }

    /** True for a debuggable build of the app. */
    public boolean isDebug() {
        Application app = AppEnvironment.getInstance().getApplication();
        // False before the application is handed in.
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
