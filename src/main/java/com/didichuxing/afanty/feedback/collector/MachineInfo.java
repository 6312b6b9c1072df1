package com.didichuxing.afanty.feedback.collector;

import android.provider.Settings;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

/**
 * Ids of the device.
 */
public class MachineInfo {

    public static String getMachineId() {
        String id = Settings.Secure.getString(SwarmUtil.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Empty string when ANDROID_ID is null.
        return id == null ? "" : id;
    }

    /** The device's serial-like id: the machine id together with the hardware name. */
    public static String getSmi() {
        // E.g. id "abc" and hardware "qcom" give "abc_qcom"; an empty id gives "_qcom".
        return getMachineId() + "_" + android.os.Build.HARDWARE;
    }
}
