/*
 * Holds driver profile values in the driverInfo preferences file behind one process-wide instance,
 * and exposes its key names as constants. Only car type and driver role have typed getters here.
 * Car type is kept in memory after its first read, and reset wipes the whole file.
 */
package com.didi.sdk.foundation.passport.prefs;

import android.content.Context;

public final class DriverInfoPrefs extends BaseSharedPrefs {
    public static final String CAR_TYPE = "car_type";
    public static final String COMPANY = "company";
    public static final String COOP_MODE = "coop_mode";
    public static final String DRIVER_BALANCE = "driver_balance";
    public static final String DRIVER_BUSINESS_ID = "driver_business_id";
    /**
     * The role getDriverRole returns when none is stored.
     */
    public static final int DEFAULT_DRIVER_ROLE = 2;
    public static final int DEFAULT_ZERO = 0;
    public static final String DRIVER_CITY_ID = "driver_city_id";
    public static final String DRIVER_CITY_NAME = "driver_city_name";
    public static final String DRIVER_CURRENT_CITY_NAME = "driver_current_city_name";
    public static final String DRIVER_DOUBLE_IDENTITY = "driver_double_identity";
    public static final String DRIVER_NAME = "driver_name";
    public static final String DRIVER_PHOTO_URL = "driver_photo_url";
    public static final String DRIVER_ROLE = "driver_role";
    public static final String DRIVER_SERIALID = "driver_serialid";
    private static DriverInfoPrefs instance;
    public static final String LICENSE = "license";
    public static final String NEAREST_ACCOUNT = "nearest_account";
    public static final String QRCODE_URL = "qrcode_url";
    private String carType = null;

    private DriverInfoPrefs(Context context) {
        super(context);
    }

    /**
     * The instance is created on the first call under the class lock. The context passed on that
     * call opens the file; contexts passed on later calls are ignored.
     */
    public static DriverInfoPrefs getInstance(Context context) {
        DriverInfoPrefs driverInfoPrefs;
        synchronized (DriverInfoPrefs.class) {
            Class cls = DriverInfoPrefs.class;
            if (instance == null) {
                synchronized (cls) {
                    if (instance == null) {
                        instance = new DriverInfoPrefs(context);
                    }
                }
            }
            driverInfoPrefs = instance;
        }
        return driverInfoPrefs;
    }

    public String getCarType() {
        // The file is read only once. The empty-string default is non-null, so even an absent key
        // gets cached. Later changes to the stored value, including reset, are not reflected here.
        if (this.carType == null) {
            this.carType = getString("car_type", "");
        }
        return this.carType;
    }

    public int getDriverRole() {
        return getInt("driver_role", 2);
    }

    /**
     * Delegates to clear(), which removes every stored value.
     */
    public void reset() {
        clear();
    }

    @Override
    protected String getPrefsName() {
        return "driverInfo";
    }
}
