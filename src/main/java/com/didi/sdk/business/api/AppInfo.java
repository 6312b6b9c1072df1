package com.didi.sdk.business.api;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * The app's identity: package, label, and the ids the servers know it by.
 */
public final class AppInfo {
    public static final AppInfo instance = new AppInfo();

    private AppInfo() {
    }

    public static AppInfo getInstance() {
        return instance;
    }

    public String getPackageName() {
        Application app = AppEnvironment.getInstance().getApplication();
        // Before the application is known, this fixed name is returned.
        return app == null ? "com.peltelin.driver" : app.getPackageName();
    }

    public String getAppName() {
        Application app = AppEnvironment.getInstance().getApplication();
        if (app == null) {
            // Empty before the application is known.
            return "";
        }
        ApplicationInfo info = app.getApplicationInfo();
        return String.valueOf(app.getPackageManager().getApplicationLabel(info));
    }

    public String getAppId() {
        // The app id is the package name.
        return getPackageName();
    }

    public String getCompanyId() {
        // Always empty.
        return "";
    }
}
