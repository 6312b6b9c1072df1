package com.didi.sdk.business.api;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Named key-value stores kept on the device.
 */
public final class StorageManager {
    private static final StorageManager INSTANCE = new StorageManager();

    private StorageManager() {
    }

    public static StorageManager getInstance() {
        return INSTANCE;
    }

    public Storage getStorage(String name) {
        return new Storage(name);
    }

    /** One named store; it opens the preferences when first used. */
    public static final class Storage {
        private final String name;

        Storage(String name) {
            this.name = name;
        }

        private SharedPreferences prefs() {
            Application app = AppEnvironment.getInstance().getApplication();
            return app.getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return prefs().getBoolean(key, defaultValue);
        }

        public void putBoolean(String key, boolean value) {
            prefs().edit().putBoolean(key, value).apply();
        }
    }
}
