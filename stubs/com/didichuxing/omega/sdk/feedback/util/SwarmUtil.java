// Stand-in for the analytics SDK's host-info bridge (user, city, business, locale, application):
// the host app fills these fields; unset ones read as empty.
package com.didichuxing.omega.sdk.feedback.util;

import android.app.Application;

import java.util.Locale;

public final class SwarmUtil {
    public static Application application;
    public static String userUid = "";
    public static String huiduId = "";
    public static String cityId = "";
    public static String businessId = "";
    public static String userPhoneCountryCode = "";
    public static String canonicalCountryCode = "";

    private SwarmUtil() {
    }

    public static Application getApplication() {
        return application;
    }

    public static String getUserUid() {
        return userUid;
    }

    public static String getHuiduId() {
        return huiduId;
    }

    public static String getCityId() {
        return cityId;
    }

    public static String getBusinessId() {
        return businessId;
    }

    public static String getUserPhoneCountryCode() {
        return userPhoneCountryCode;
    }

    public static String getCanonicalCountryCode() {
        return canonicalCountryCode;
    }

    public static String getLang() {
        return Locale.getDefault().toLanguageTag();
    }
}
