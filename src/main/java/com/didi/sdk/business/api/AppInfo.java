package com.didi.sdk.business.api;

/**
 * The app's ids on the platform. Read as {@code AppInfo.instance}.
 */
public final class AppInfo {
    public static final AppInfo instance = new AppInfo();

    private AppInfo() {
    }

    public String getAppId() {
        return System.getProperty("driver.app_id", "peltelin_driver");
    }

    public String getCompanyId() {
        return System.getProperty("driver.company_id", "peltelin");
    }

    public String getPackageName() {
        return AppContextProvider.getInstance().getContext().getPackageName();
    }
}
