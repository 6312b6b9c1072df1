/*
 * Keeps one process-wide base URL that starts at the primary address; the two static methods
 * switch it between primary and backup.
 */
package com.sdk.poibase;

public class BaseUrlConfig {

    // 默认baseurl
    private static final String defaultBaseUrl = "https://poi.primary.example";

    // 备份baseurl
    private static final String backupBaseUrl = "https://poi.backup.example";

    public static String baseUrl = defaultBaseUrl;

    public static void useDefaultUrl() {
        baseUrl = defaultBaseUrl;
    }

    public static void useBackupUrl() {
        baseUrl = backupBaseUrl;
    }
}
