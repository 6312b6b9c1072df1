// Stand-in for the security collector SDK: its facade under the obfuscated names the callers use
// (package name, device model).
package com.didichuxing.security.safecollector;

import android.content.Context;

public final class hundredseventysevenxaasg {
    private hundredseventysevenxaasg() {
    }

    public static String hundredseventysevennxgwsi(Context context) {
        return context.getPackageName();
    }

    public static String hundredseventysevenvnlfbm(Context context) {
        return DeviceInfo.getModel();
    }
}
