package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The home page's cache: the last home data kept across starts, loaded by {@link #init}.
 */
public final class HomeCacheServiceProvider {
    private static final HomeCacheServiceProvider INSTANCE = new HomeCacheServiceProvider();
    private static final String PREFS = "driver_home_cache";
    private static final String KEY_HOME = "home";

    private SharedPreferences prefs;
    private volatile String homeData;

    public static HomeCacheServiceProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before saveHomeData, which writes through prefs; until then getHomeData gives null.
     */
    public void init() {
        prefs = AppContextProvider.getInstance().getContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        homeData = prefs.getString(KEY_HOME, null);
    }

    public String getHomeData() {
        return homeData;
    }

    public void saveHomeData(String data) {
        homeData = data;
        // The field changes at once and apply writes to disk in the background, so a read right
        // after this sees the new value.
        prefs.edit().putString(KEY_HOME, data).apply();
    }
}
