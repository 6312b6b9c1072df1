package com.didi.sdk.business.api;

/**
 * The key-value storage service under the name the settings code uses.
 */
public final class StorageServices {
    private StorageServices() {
    }

    /**
     * The same singleton as StorageManager.getInstance(), not a separate store.
     */
    public static StorageManager getProvider() {
        return StorageManager.getInstance();
    }
}
