// Stand-in for the sign-in SDK's phone-number encryption: without the SDK's server key it encodes
// the text as Base64 only.
package com.didi.unifylogin.utils;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class CryptoUtils {

    public static String encrypt(Context context, String text) {
        return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
