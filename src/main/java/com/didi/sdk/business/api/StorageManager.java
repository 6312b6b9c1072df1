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

    /**
     * A new handle on each call; handles with the same name share one preferences file.
     */
    public Storage getStorage(String name) {
        return new Storage(name);
    }

    /** One named store; it opens the preferences when first used. */
    public static final class Storage {
        private final String name;

        Storage(String name) {
            this.name = name;
        }

        /**
         * Looked up on every call, so a Storage made before the application is set works as long
         * as it is used afterwards.
         */
        private SharedPreferences prefs() {
            Application app = AppEnvironment.getInstance().getApplication();
            return app.getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return prefs().getBoolean(key, defaultValue);
        }

        public void putBoolean(String key, boolean value) {
            // apply() writes in the background and returns at once. A read right after sees the
            // new value, but a crash before the write may lose it.
            prefs().edit().putBoolean(key, value).apply();
        }

        public int getInt(String key, int defaultValue) {
            return prefs().getInt(key, defaultValue);
        }

        public long getLong(String key, long defaultValue) {
            return prefs().getLong(key, defaultValue);
        }

        public String getString(String key, String defaultValue) {
            return prefs().getString(key, defaultValue);
        }

        /**
         * Same as putBoolean.
         */
        public void put(String key, boolean value) {
            putBoolean(key, value);
        }

        public void put(String key, int value) {
            prefs().edit().putInt(key, value).apply();
        }

        public void put(String key, long value) {
            prefs().edit().putLong(key, value).apply();
        }

        public void put(String key, String value) {
            prefs().edit().putString(key, value).apply();
        }
    }
}
