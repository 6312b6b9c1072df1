// Stand-in for the Huawei secure SSL SDK's log helper (obfuscated name kept): two message sinks,
// info and error, written to the Android log.
package com.huawei.secure.android.common.ssl.hundredseventysevennnzkkf;

import android.util.Log;

public class hundredseventyseveneztlx {
    private static final String TAG = "SecureSSL";

    public static void hundredseventysevennnzkkf(String tag, String msg) {
        Log.i(TAG, tag + " " + msg);
    }

    public static void hundredseventysevenhjahdy(String tag, String msg) {
        Log.e(TAG, tag + " " + msg);
    }
}
