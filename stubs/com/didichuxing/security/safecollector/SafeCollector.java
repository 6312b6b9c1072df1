// Stand-in for the security collector SDK: device and app facts read from the platform.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.TimeZone;

public final class SafeCollector {
    private SafeCollector() {
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /** MD5 (hex) of the build's identifying properties. */
    public static String getBuildInfo() {
        String props = Build.FINGERPRINT + "|" + Build.BOARD + "|" + Build.BRAND + "|" + Build.DEVICE
                + "|" + Build.HARDWARE + "|" + Build.MODEL + "|" + Build.VERSION.RELEASE;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(props.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
