// Stand-in for the UnionPay payment SDK. No payment service exists here: a payment answers "fail",
// unless a test's own call to setResult gives "success" or "cancel".
package com.unionpay;

import android.app.Activity;

public class UPPayAssistEx {
    private static String result = "fail";

    public static void setResult(String value) {
        result = value;
    }

    /** Pays the order and returns the result string: "success", "cancel" or "fail". */
    public static String startPay(Activity activity, String orderInfo) {
        return orderInfo == null ? "fail" : result;
    }
}
