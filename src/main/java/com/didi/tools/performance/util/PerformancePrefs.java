/*
 * Wraps the private preferences file "performance" as a process-wide singleton. Reads go straight
 * to the SharedPreferences object. Every setter writes through one shared editor and then commits
 * synchronously, so each change is written before the setter returns.
 */
package com.didi.tools.performance.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PerformancePrefs {

    private static volatile PerformancePrefs instance = null;

    public static final String PREFS_NAME = "performance";

    public static final String KEY_LAUNCH_SPEED_ENABLE = "launch_speed_enable";
    public static final String KEY_PAGE_SPEED_ENABLE = "page_speed_enable";
    public static final String KEY_NET_CONFIG = "net_config";

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private Context context;

    /**
     * Private, so instances come only from getInstance; the editor is created once here and reused
     * for every write.
     */
    private PerformancePrefs(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Double-checked locking on the volatile field builds the instance once; the context from that
     * first call is kept, and contexts passed on later calls are ignored.
     */
    public static PerformancePrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (PerformancePrefs.class) {
                if (instance == null) {
                    instance = new PerformancePrefs(context);
                }
            }
        }
        return instance;
    }

    public void setString(String key, String value) {
        // A null or empty value removes the key instead of storing "", so a later getString
        // returns the caller's default.
        if (!TextUtils.isEmpty(value)) {
            editor.putString(key, value);
        } else {
            editor.remove(key);
        }

        commit();
    }

    public void setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        commit();
    }

    public void clear() {
        editor.clear();
        commit();
    }

    /**
     * commit blocks until the write completes and returns a success flag, which is not used here.
     */
    private void commit() {
        editor.commit();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void setInt(String key, int value) {
        editor.putInt(key, value);
        commit();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void setLong(String key, long value) {
        editor.putLong(key, value);
        commit();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }
}
