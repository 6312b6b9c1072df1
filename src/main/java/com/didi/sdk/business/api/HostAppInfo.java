package com.didi.sdk.business.api;

import android.content.Context;
import android.graphics.Color;

/**
 * Facts of the host app that the SDKs are set up with.
 */
public final class HostAppInfo {
    private static final HostAppInfo INSTANCE = new HostAppInfo();

    public static HostAppInfo getInstance() {
        return INSTANCE;
    }

    /** The app's name as the launcher shows it. */
    public String getAppName() {
        Context context = AppContextProvider.getInstance().getContext();
        // loadLabel gives a CharSequence; valueOf turns it into a String.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** The business line of the app (the same "gs" that the location set-up names). */
    public String getBizType() {
        return "gs";
    }

    public String getMapAccessKeyId() {
        // Read from system properties on each call; empty when the property is unset.
        return System.getProperty("driver.map.access_key_id", "");
    }

    public String getMapCompanyId() {
        return System.getProperty("driver.map.company_id", "");
    }

    /** The store channel the app was installed from. */
    public String getAppMarketChannel() {
        // "default" when no channel property is set.
        return System.getProperty("driver.market_channel", "default");
    }

    /** The cursor colour of the map's text fields: the app's orange. */
    public int getTextCursorColor() {
        // parseColor gives an ARGB int; six hex digits mean full opacity.
        return Color.parseColor("#FA6528");
    }
}
