/*
 * Static process-wide slot for one ParamSupplier: the getter returns null until a setter call, and
 * each later set replaces the previous one without synchronization.
 */
package com.kf.universal.base.provider;

import com.kf.universal.base.jsbridge.api.ParamSupplier;

public class ParamSupplierHolder {

    private static ParamSupplier paramSupplier;

    public static ParamSupplier getParamSupplier() {
        return paramSupplier;
    }

    public static void setParamSupplier(ParamSupplier param) {
        paramSupplier = param;
    }

}
