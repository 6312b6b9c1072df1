package com.didi.sdk.business.api;

/**
 * The app's own switches that turn a feature off on the device, whatever the remote toggles say.
 */
public final class ApiSettings {
    private static final ApiSettings INSTANCE = new ApiSettings();
    private static final String STORAGE = "api_settings";
    private static final String KEY_KILL_PROCESS_DISABLED = "kill_process_disabled";

    private ApiSettings() {
    }

    public static ApiSettings getInstance() {
        return INSTANCE;
    }

    /** True when ending the app's process after its last page closes is switched off. */
    public boolean isKillProcessDisabled() {
        // Read from storage on each call. It is false, so the process is still ended, when the key
        // was never stored.
        return StorageManager.getInstance().getStorage(STORAGE).getBoolean(KEY_KILL_PROCESS_DISABLED, false);
    }
}
