package com.didi.unifylogin.config;

import java.util.Locale;

/**
 * Sign-in settings; the language sent with each request is the device's.
 */
public class LoginConfig {
    private static final LoginConfig INSTANCE = new LoginConfig();

    public static LoginConfig getInstance() {
        return INSTANCE;
    }

    public String getLang() {
        // Read on each call, so a locale change shows at once; e.g. "en-US".
        return Locale.getDefault().toLanguageTag();
    }
}
