/*
 * Reads messaging-related settings from the imconfig preferences file through one process-wide
 * instance. It caches the driver phone and the numeric driver id in static volatile fields shared
 * by all callers. The driver id flows from the stored new_driver_id string through getDriverId
 * into getUidAsLong, which parses and caches it. The user id comes from the login API instead.
 */
package com.didi.sdk.foundation.passport.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.ApiLogger;
import com.didi.sdk.tools.utils.TextUtil;
import com.didi.unifylogin.api.LoginApi;

public final class ImConfigPrefs extends BaseSharedPrefs {
    public static final String BOTTOM_BAR_FIRST_POP_TIPS = "bottom_bar_first_pop_tips";
    public static final String CANCEL_MAP = "cancel_map";
    public static final String GUIDE_VERSION = "guide_version";
    public static final String HAVE_NEW_VERSION = "have_new_version";
    public static final String MIN_SYS = "min_sys";
    private static ImConfigPrefs instance;
    private static volatile String cachedName;
    private static volatile long cachedUid;
    private static volatile String cachedValue;
    private static volatile String driverPhone;

    private ImConfigPrefs(Context context) {
        super(context);
    }

    public static ImConfigPrefs getInstance(Context context) {
        ImConfigPrefs imConfigPrefs;
        synchronized (ImConfigPrefs.class) {
            Class cls = ImConfigPrefs.class;
            if (instance == null) {
                synchronized (cls) {
                    if (instance == null) {
                        instance = new ImConfigPrefs(context);
                    }
                }
            }
            imConfigPrefs = instance;
        }
        return imConfigPrefs;
    }

    public String getDriverPhone() {
        // Double-checked read under the class lock. Only a non-empty phone is cached, so while the
        // stored value is absent or empty, every call reads the file again.
        if (TextUtil.isEmpty((CharSequence) driverPhone)) {
            synchronized (ImConfigPrefs.class) {
                if (TextUtil.isEmpty((CharSequence) driverPhone)) {
                    driverPhone = getString("driver_phone", null);
                }
            }
        }
        return driverPhone;
    }

    public String getUserId() {
        return LoginApi.getInstance().getUid();
    }

    public long getUidAsLong() {
        try {
            // Zero means not yet known. A stored id of 0 or a failed parse leaves the cache at 0,
            // so the next call tries again; a stored "12345" caches 12345.
            if (cachedUid == 0) {
                cachedUid = Long.parseLong(getDriverId());
            }
        } catch (Exception unused) {
            ApiLogger.getInstance().log("uid parse long has exception, current uid is: " + getDriverId() + "NumberFormatException, rturn 0");
        }
        if (cachedUid == 0) {
            ApiLogger.getInstance().log("IMLog   getdddrrrrt()  IMDLong=" + cachedUid);
        }
        return cachedUid;
    }

    public String getDriverId() {
        // Once the uid is cached, its decimal form is returned without reading the file. Otherwise
        // the stored string is read, with "0" as the default when it is absent.
        String valueOf = String.valueOf(cachedUid);
        synchronized (ImConfigPrefs.class) {
            if (cachedUid == 0) {
                valueOf = getString("new_driver_id", "0");
                if (TextUtils.isEmpty(valueOf)) {
                    ApiLogger.getInstance().log("IMLog getdddid() IMDddc=" + valueOf);
                }
            }
        }
        return valueOf;
    }

    @Override
    protected String getPrefsName() {
        return "imconfig";
    }
}
