package com.peltelin.driver.app;

/**
 * Facts of the app itself.
 */
public final class AppInfoHelper {

    private AppInfoHelper() {
    }

    /** The app's name as the launcher shows it. */
    public static String getAppName() {
        // Needs DriverApplication.onCreate to have run, or instance is null.
        DriverApplication app = DriverApplication.getInstance();
        return String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }
}
