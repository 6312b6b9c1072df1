package com.didichuxing.afanty.feedback.collector;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;
import com.peltelin.driver.util.SystemServices;

/**
 * The device's network: its type, and the SIM's IMSI where it may be read.
 */
public class NetworkInfo {

    /** "WIFI", "MOBILE", "OTHER", or "NONE" without a network. */
    public static String getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) SystemServices.getSystemService(SwarmUtil.getApplication(), Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both end in null capabilities, and so in "NONE".
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return "NONE";
        }
        // Wi-Fi is checked first, so a network with both transports reports "WIFI".
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WIFI";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "MOBILE";
        }
        // Any other transport, e.g. Ethernet.
        return "OTHER";
    }

    /** The IMSI, or an empty string when there is none or it may not be read. */
    public static String getImsi() {
        try {
            TelephonyManager manager = (TelephonyManager) SystemServices.getSystemService(SwarmUtil.getApplication(), Context.TELEPHONY_SERVICE);
            // getSubscriberId throws SecurityException without the needed permission; that and
            // null both give "".
            String imsi = manager == null ? null : manager.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }
}
