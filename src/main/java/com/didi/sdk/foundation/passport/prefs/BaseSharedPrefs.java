/*
 * Gives subclasses a SharedPreferences file opened in private mode, with typed getters that return
 * the caller's default for absent keys. The file is named by getPrefsName or, when that is empty,
 * by the subclass's simple name.
 */
package com.didi.sdk.foundation.passport.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.TextUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseSharedPrefs {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    public BaseSharedPrefs(Context context) {
        // getPrefsName is called from this constructor before subclass field initializers run, so
        // it must not depend on instance state.
        String prefsName = getPrefsName();
        if (TextUtil.isEmpty((CharSequence) prefsName)) {
            prefsName = getClass().getSimpleName();
        }
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getString(String key, String value) {
        return prefs.getString(key, value);
    }

    public int getInt(String key, int value) {
        return prefs.getInt(key, value);
    }

    public float getFloat(String key, float value) {
        return prefs.getFloat(key, value);
    }

    public boolean getBoolean(String key, boolean value) {
        return prefs.getBoolean(key, value);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    protected abstract String getPrefsName();

    /**
     * Removes every value of this file.
     */
    public void clear() {
        // apply writes to disk asynchronously, but reads through prefs see the cleared state at
        // once.
        editor.clear().apply();
    }
}
